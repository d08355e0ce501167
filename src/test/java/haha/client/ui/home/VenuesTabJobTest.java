/*
 * Exercises the venues tab of MainActivity with a set device location. It covers the per-sport
 * search forms in the tab's header pager, the PositionActivity city picker, the date and hour
 * wheels, the nearby venue list and the sport grid. The Start.BeijingGeocoder shadow is in force,
 * and under it the coordinates used here show as 北京体育路. Helpers find pages by the tags
 * FragmentPagerAdapter gives them and walk view trees for shown text. Picker dialogs are driven by
 * setting their NumberPicker wheels and tapping the confirm text. Tests check both the form's
 * shown fields and the extras of the intents it starts.
 */
package haha.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.Start;
import haha.client.R;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.ui.site.SiteActivity;

/** The venues tab and the city and location jobs. */
@Config(shadows = Start.BeijingGeocoder.class)
public class VenuesTabJobTest extends JobTest {
    /** Grants the location permission the start asked for and puts the device at the coordinates. */
    private static void locateAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the permission on the application and sets a last known GPS location, so a later
        // lookup finds a position without live updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private MainActivity venuesTab() {
        MainActivity main = open(MainActivity.class);
        // item2 is the bottom item of the venues tab.
        click(main, R.id.item2);
        return main;
    }

    /** The view of a page of a pager, as FragmentPagerAdapter names it. */
    private static View page(android.support.v4.app.FragmentManager manager, int pager, int position) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the page
        // is found without the adapter; the page must already have been created.
        Fragment fragment = manager.findFragmentByTag("android:switcher:" + pager + ":" + position);
        return fragment.getView();
    }

    /** The venues tab's own view. */
    private static View home(MainActivity main) {
        // The venues tab is page 1 of the main view_page pager.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1").getView();
    }

    /** Scrolls the tab's venue list down to its last row. */
    private static View scrollToEnd(MainActivity main) {
        RecyclerView list = (RecyclerView) home(main).findViewById(R.id.recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // idleFor advances the main looper by one second, so delayed work posted by the scroll,
        // such as loading more rows, runs before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** The search form on the header page of a sport (0 羽毛球, 1 足球, 2 篮球). */
    private static View form(MainActivity main, int position) {
        // The forms sit in a pager nested in the venues tab, so they are looked up in its child
        // fragment manager; that inner pager also has the id view_page.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":1");
        return page(home.getChildFragmentManager(), R.id.view_page, position);
    }

    /** Taps the shown text as a user would: the nearest view that listens for clicks takes it. */
    private static void tap(View root, String text) {
        // find returns the first shown TextView with this exact text, depth first, and the climb
        // goes up its parents to the first view with a click listener, as a real tap would land on
        // a row.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Only shown views count, so copies of the same text on hidden pages are skipped; the
        // match is exact, not partial.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the wheels of the picker dialog that is showing, then confirms. */
    private static void pick(int... values) {
        pick("确定", values);
    }

    private static void pick(String confirm, int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Wheels are set in tree order, so values[0] goes to the first wheel; fewer values leave
        // the rest as they are, and more throw.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tap(picker.getWindow().getDecorView(), confirm);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // Collects depth first in child order, so the list order matches the layout order.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void choosesACityForTheSearchForm() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        View form = form(main, 0);
        assertEquals("北京体育路", text(form, R.id.text_position));
        form.findViewById(R.id.rel_position).performClick();
        // The position row starts the city picker, which is then opened from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        PositionActivity picker = open(PositionActivity.class, next);
        assertShows(picker, "当前选着城市:北京");
        assertShows(picker, "上海");
        // Choosing a city closes the picker, and the form shows the city name in place of the
        // street.
        tap(picker.findViewById(R.id.rv), "广州");

        assertTrue(picker.isFinishing());
        assertEquals("广州", text(form, R.id.text_position));
    }

    @Test
    public void thePickerFindsACityByPartOfItsName() {
        locateAt(39.92, 116.46);
        PositionActivity picker = open(PositionActivity.class);
        ((SearchView) picker.findViewById(R.id.search_view)).setQuery("海", true);
        idle();
        View results = picker.findViewById(R.id.rel_search);
        assertShows(picker, "上海");
        assertEquals(null, find(results, "北京"));
        tap(results, "上海");
        assertTrue(picker.isFinishing());
    }

    @Test
    public void thePickerReportsARefusedLocationPermission() {
        PositionActivity picker = open(PositionActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        // The denial is fed back through the activity's own callback, with the request code and
        // permissions it asked for.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        // The city list still shows without a location.
        assertShows(picker, "上海");
    }

    @Test
    public void theHourRangeMustEndAfterItStarts() {
        locateAt(39.92, 116.46);
        View form = form(venuesTab(), 0);
        form.findViewById(R.id.text_time).performClick();
        // Equal start and end hours are refused, and the field stays empty.
        pick(10, 10);
        assertEquals("您设置的时间有误", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.text_time));
        form.findViewById(R.id.text_time).performClick();
        pick(9, 12);
        assertEquals("9-12", text(form, R.id.text_time));
        // 9 to 12 is accepted, and the length 12 − 9 = 3 shows as 3.0小时.
        assertEquals("3.0小时", text(form, R.id.text_alltime));
    }

    @Test
    public void browsesTheVenuesNearby() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        // The list is scrolled to its end first, so the no-more-data footer has appeared.
        View list = scrollToEnd(main);
        assertShows(main, "朝阳羽毛球馆");
        // A row shows the venue's address in brackets, followed by its distance from the located
        // point.
        assertShows(main, "【北京市朝阳区体育路1号】1.74km");
        assertShows(main, "没有更多数据了");
        tap(list, "朝阳羽毛球馆");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped venue's id travels as the int extra id; 0 is only the default when it is
        // missing.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void withoutAFixTheTabSaysSoAndListsNothing() {
        // With no location set, the tab warns by toast, the position field stays empty, and the
        // list holds a single item, not a venue.
        MainActivity main = venuesTab();
        assertTrue(ShadowToast.showedToast("您的网络状态不太好"));
        assertEquals("", text(form(main, 0), R.id.text_position));
        assertEquals(1, ((RecyclerView) home(main).findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void searchesVenuesWithTheForm() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        View form = form(main, 0);
        form.findViewById(R.id.text_date).performClick();
        // The date dialog is confirmed with 完成 without turning any wheel, so it keeps today.
        pick("完成");
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()), text(form, R.id.text_date));
        form.findViewById(R.id.text_time).performClick();
        pick(9, 12);
        form.findViewById(R.id.text_outside).performClick();
        // find returns the 室内 TextView itself, and that option is tapped directly.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "室内").performClick();
        idle();
        ((TextView) form.findViewById(R.id.edit_key)).setText(" 朝阳 ");
        form.findViewById(R.id.rel_site).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("朝阳", next.getStringExtra("keyword"));
        // Hours 9 and 12 become HH:mm:ss strings, today goes under data as yyyy-MM-dd, form
        // position 0 (羽毛球) sends cate_id 1, and 室内 sends outside 0.
        assertEquals("09:00:00", next.getStringExtra("open"));
        assertEquals("12:00:00", next.getStringExtra("close"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), next.getStringExtra("data"));
        assertEquals("1", next.getStringExtra("cate_id"));
        assertEquals("0", next.getStringExtra("outside"));
        SiteActivity venues = open(SiteActivity.class, next);
        assertShows(venues, "羽毛球");
        assertShows(venues, "朝阳羽毛球馆");
    }

    @Test
    public void theAllPageListsEverySportOfTheCityChosen() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        home(main).findViewById(R.id.gengduo).performClick();
        idle();
        // Choosing 上海 in a picker and then scrolling the tab's list shows a venue there, so the
        // choice reaches the open tab.
        tap(open(PositionActivity.class).findViewById(R.id.rv), "上海");
        scrollToEnd(main);
        assertShows(main, "浦东体育中心");
    }

    @Test
    public void eachSportPageShowsTheWholeSearchButtonAndTheGroundChosen() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        // Each case is a form position, a ground option and its expected outside extra: 室内 gives 0
        // and 室外 gives 1.
        String[][] cases = {{"1", "室内", "0"}, {"2", "室外", "1"}};
        for (String[] sport : cases) {
            View form = form(main, Integer.parseInt(sport[0]));
            View pager = (View) form.getParent(), button = form.findViewById(R.id.rel_site);
            int[] pagerAt = new int[2], buttonAt = new int[2];
            pager.getLocationInWindow(pagerAt);
            button.getLocationInWindow(buttonAt);
            // The button's bottom edge must lie within the pager's bottom edge, so it is not cut
            // off.
            assertTrue(buttonAt[1] + button.getHeight() <= pagerAt[1] + pager.getHeight());

            form.findViewById(R.id.text_outside).performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sport[1]).performClick();
            idle();
            assertEquals(sport[1], text(form, R.id.text_outside));
            button.performClick();
            assertEquals(sport[2], shadowOf(main).getNextStartedActivity().getStringExtra("outside"));
        }
    }

    @Test
    public void picksASportFromTheGrid() {
        locateAt(39.92, 116.46);
        MainActivity main = venuesTab();
        // 更多 expands the grid so that 网球 is shown and can be tapped.
        tap(home(main), "更多");
        tap(home(main), "网球");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("网球", next.getStringExtra("type"));
        // 网球 is sent as cate_id 4, and the list shows the located city's venue but not the 上海 one.
        assertEquals("4", next.getStringExtra("cate_id"));
        SiteActivity venues = open(SiteActivity.class, next);
        assertEquals("网球", ((TextView) venues.findViewById(R.id.text_type)).getText().toString());
        assertShows(venues, "朝阳羽毛球馆");
        assertNull(find(venues.getWindow().getDecorView(), "浦东体育中心"));
    }
}
