/*
 * Opens a venue's detail screen by id and follows each of its exits: the booking grid of one
 * sport, the photo viewer, a phone call behind a permission, the full comment list with its photo
 * preview, and the map, which a yard order also reaches. next checks the class of the activity the
 * previous screen started and opens it from that same intent, so the opened screen reads exactly
 * the extras the detail passed. Permissions are driven by hand: a denial is fed back through
 * onRequestPermissionsResult, and grants are made on the shadow application before the repeated
 * tap.
 */
package haha.client.ui.site;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.ui.me.BigPhotoActivity;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.ui.me.MapActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.UserCommentActivity;

/** A venue's detail, its comments and its place on a map. */
public class VenueJobTest extends JobTest {
    /** The detail as a venue card opens it. */
    private CollectDetailActivity venue(int id) {
        return open(CollectDetailActivity.class, new Intent(App.getInstance(), CollectDetailActivity.class).putExtra("id", id));
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Takes the oldest intent the screen started and fails unless it targets the expected
        // class.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Scrolls the detail down to its last row, as a user reading the comments does. */
    private static void scrollToEnd(CollectDetailActivity venue) {
        RecyclerView list = (RecyclerView) venue.findViewById(R.id.recycler);
        // Scrolling to the last adapter position makes the list bind its final rows, so text that
        // only appears there, such as the last comment, can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAVenueAndOpensTheBookingOfOneOfItsSports() {
        CollectDetailActivity venue = venue(1);
        assertShows(venue, "朝阳羽毛球馆");
        assertShows(venue, "北京市朝阳区体育路1号");
        assertShows(venue, "木地板");
        assertShows(venue, "2条点评");
        // Only the sport entries that venue 1 offers are visible: text_wangqiu is shown, while
        // text_zuqiu and swimming are gone.
        assertEquals(View.VISIBLE, venue.findViewById(R.id.text_wangqiu).getVisibility());
        assertEquals(View.GONE, venue.findViewById(R.id.text_zuqiu).getVisibility());
        assertEquals(View.GONE, venue.findViewById(R.id.swimming).getVisibility());
        click(venue, R.id.text_wangqiu);

        SiteManagementActivity grid = next(venue, SiteManagementActivity.class);
        assertEquals("网球", text(grid, R.id.tv_toolbar));
        // The grid receives category id 4 and the venue's phone along with the 网球 title.
        assertEquals(4, grid.getIntent().getIntExtra("cate_id", 0));
        assertEquals("010-12345678", grid.getIntent().getStringExtra("phone"));
        // The detail is still alive after the grid opened, so it can be scrolled to check its
        // comment rows.
        scrollToEnd(venue);
        assertShows(venue, "网球场地面平整，灯光够亮");
    }

    @Test
    public void showsTheVenuesPhotos() {
        CollectDetailActivity venue = venue(1);
        click(venue, R.id.image);
        BigPhotoActivity photos = next(venue, BigPhotoActivity.class);
        // 1/2 shows that the viewer starts at the first of the venue's two photos.
        assertShows(photos, "1/2");
    }

    @Test
    public void callsTheVenueOnlyWithThePermission() {
        CollectDetailActivity venue = venue(1);
        click(venue, R.id.collect_phone);
        ShadowActivity.PermissionsRequest asked = shadowOf(venue).getLastRequestedPermission();
        // The permission request made by the tap is answered as denied through the activity's own
        // callback, which then shows 权限不够.
        venue.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertShows(venue, "权限不够");
        // Once CALL_PHONE is granted, the same tap starts the call without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(venue).getNextStartedActivity(); // Android's permission dialog
        click(venue, R.id.collect_phone);
        Intent call = shadowOf(venue).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses ACTION_CALL with a tel: URI built from the venue's phone.
        assertEquals("tel:010-12345678", call.getDataString());
    }

    @Test
    public void readsAllCommentsOnAVenue() {
        CollectDetailActivity venue = venue(1);
        click(venue, R.id.comment);
        UserCommentActivity comments = next(venue, UserCommentActivity.class);
        assertShows(comments, "网球场地面平整，灯光够亮");
        assertShows(comments, "周末人有点多，建议提前订");

        // A comment's photo asks for storage first; once it is granted, the next tap previews it.
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler);
        View photo = null;
        // getChildAt returns null for a row whose photo group is empty, so the loop moves on to
        // the first laid-out row that has a photo.
        for (int i = 0; photo == null && i < list.getChildCount(); i++) {
            photo = ((ViewGroup) list.getChildAt(i).findViewById(R.id.npl_item_moment_photos)).getChildAt(0);
        }
        photo.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(comments).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.performClick();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seesAVenueOnAMap() {
        CollectDetailActivity venue = venue(1);
        click(venue, R.id.address);
        MapActivity map = next(venue, MapActivity.class);
        assertShows(map, "朝阳羽毛球馆");
        // The map screen gives the venue's longitude first and then its latitude, each to four
        // decimals.
        assertShows(map, "经度 116.4803，纬度 39.9219");
        click(map, R.id.navigation);
        // No map application is found to navigate with, and a toast says so.
        assertEquals("未找到可用的地图应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aYardOrderShowsItsVenueOnTheMap() {
        login("13800000001", "123456");
        // The order screen is keyed by the trian_id extra, and order 6 is a booking at 朝阳羽毛球馆, so
        // its map shows that venue's name, address and coordinates.
        SiteOrderDetailActivity order = open(SiteOrderDetailActivity.class,
                new Intent(App.getInstance(), SiteOrderDetailActivity.class).putExtra("trian_id", 6));
        click(order, R.id.address);
        MapActivity map = next(order, MapActivity.class);
        assertShows(map, "朝阳羽毛球馆");
        assertShows(map, "北京市朝阳区体育路1号");
        assertShows(map, "经度 116.4803，纬度 39.9219");
    }
}
