/*
 * Drives the collected-venues screen and a venue's detail screen under Robolectric against the
 * test backend, checking both what the screens show and what the collect API then returns. Before
 * each test it grants location permission and fakes a GPS fix, which is the point the
 * nearest-first order is judged from. Helpers read the server's collection back through the API
 * and read the names the RecyclerView shows. Each test logs in first, since both helpers depend on
 * the current user.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.CollectBean;

/** My collected venues, and collecting or un-collecting a venue. */
public class CollectJobTest extends JobTest {

    @Before
    public void deviceIsInBeijing() {
        shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A GPS fix stamped with the current time; the collect query in collected() passes the
        // same longitude and latitude, as strings.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.45);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private List<String> collected() {
        List<String> names = new ArrayList<>();
        // Reads page 1 of the logged-in user's collection straight from the API, blocking for the
        // first emission. It uses the faked fix's coordinates, so its order matches the screen's.
        for (CollectBean venue : App.getAppComponent().MeRetrofitHelper().meApi.getCollect(1, 19, "116.45", "39.93").blockingFirst()) {
            names.add(venue.getName());
        }
        return names;
    }

    private static RecyclerView.ViewHolder row(CollectActivity screen, int position) {
        // Null if that position has no laid-out view holder.
        return ((RecyclerView) screen.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position);
    }

    private static List<String> shownNames(CollectActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        // Only attached children are counted, so this lists the rows on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void listsMyCollectedVenuesNearestFirstAndOpensOne() {
        login("13800000001", "123456");
        CollectActivity screen = open(CollectActivity.class);
        // Two venues, the one nearer the faked fix first.
        assertEquals(List.of("朝阳羽毛球馆", "浦东体育中心"), shownNames(screen));
        row(screen, 0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CollectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's venue id travels as the int extra "id".
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void longPressUncollectsAVenue() {
        login("13800000001", "123456");
        CollectActivity screen = open(CollectActivity.class);
        row(screen, 0).itemView.performLongClick();
        // The long press raises a confirmation dialog, and nothing changes until its positive
        // button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("浦东体育中心"), shownNames(screen));
        // Checked on the server as well, so the removal is not only local to the list.
        assertEquals(List.of("浦东体育中心"), collected());
    }

    @Test
    public void refreshShowsTheServersListAndAFailureStopsTheSpinner() {
        login("13800000001", "123456");
        CollectActivity screen = open(CollectActivity.class);
        // Venue 2 is removed behind the open screen's back, so only a refresh can show the change.
        App.getAppComponent().MeRetrofitHelper().meApi.deletcCollect(2).blockingFirst();
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        idle();
        assertEquals(List.of("朝阳羽毛球馆"), shownNames(screen));

        // With the backend stopped the next refresh fails. The screen must show the failure toast
        // and clear the spinner rather than leave it running.
        backend.stop();
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        idle();
        assertShows(screen, "数据获取失败");
        assertEquals(false, ((SwipeRefreshLayout) screen.findViewById(R.id.swipe)).isRefreshing());
    }

    @Test
    public void collectsThenUncollectsAVenueFromItsDetail() {
        // The second user already has the other venue collected, as the list after the first tap
        // shows.
        login("13800000002", "abcdef");
        CollectDetailActivity detail = open(CollectDetailActivity.class, new Intent(App.getInstance(), CollectDetailActivity.class).putExtra("id", 1));
        click(detail, R.id.image_two);
        assertShows(detail, "收藏成功");
        assertEquals(List.of("朝阳羽毛球馆", "浦东体育中心"), collected());
        // The same icon toggles: a second tap removes venue 1 and a third adds it back.
        click(detail, R.id.image_two);
        assertEquals(List.of("浦东体育中心"), collected());
        click(detail, R.id.image_two);
        assertEquals(List.of("朝阳羽毛球馆", "浦东体育中心"), collected());
    }
}
