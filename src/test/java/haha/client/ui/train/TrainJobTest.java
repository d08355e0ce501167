/*
 * Walks the training side of the app: the training tab on the main screen with its recommended
 * list and header, the category list with its type, keyword and city filters, the search screen
 * with its stored tags, a course's web page, the banners, and paying for a course. The helpers
 * build each state the way a user reaches it: trainingTab grants location and can plant a Beijing
 * fix before the main screen starts, moreBadmintonCourses grows the backend's trainings by copying
 * the first seeded course, and signUp hands the course page an apppay: request. The class runs
 * with the BeijingGeocoder shadow.
 */
package haha.client.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.Start;
import haha.client.R;
import haha.client.bean.OrderData;
import haha.client.ui.home.MainActivity;
import haha.client.ui.home.PositionActivity;
import haha.client.ui.home.TrainSearchActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.OrderPayActivity;

/** Training courses: the training tab, categories, search, a course's page and paying for it. */
@Config(shadows = Start.BeijingGeocoder.class)
public class TrainJobTest extends JobTest {
    @Before
    public void noCityYet() {
        // Both fields are static, so they outlive every activity; they are cleared before each
        // test so a city from one test does not reach the next.
        HomeTrainFragment.cityId = null;
        HomeTrainFragment.lastCityName = null;
    }

    // ---- the way in

    private MainActivity main;

    /** Starts the app's main screen on the training tab, with the device in Beijing when located. */
    private HomeTrainFragment trainingTab(boolean located) {
        // Location is granted even when no fix is planted, so the unlocated case covers a missing
        // fix and not a refused permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (located) locateInBeijing();
        // The main screen is kept in main because activities started from the tab are read from
        // main's shadow through next(main, ...).
        main = open(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_page);
        // Position 0 of the main pager is taken as the training tab; the cast fails if another
        // fragment sits there.
        return (HomeTrainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private static void locateInBeijing() {
        // A GPS fix at latitude 39.93 and longitude 116.45, stamped with the current time, becomes
        // the last known location the app can read.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.45);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The recommended list of the tab; its row 0 is the header with banner, category pager and verified list. */
    private static RecyclerView recommended(HomeTrainFragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.recycler);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // list is scrolled there and idled first; a row still not bound would throw here.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls to the list's end, where the load-more row asks for the next page. */
    private static int scrollToEnd(RecyclerView list) {
        // Idles twice so that both the scroll to the load-more row and the page request it sets
        // off are processed before the count is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        idle();
        return list.getAdapter().getItemCount();
    }

    private Intent next(Activity activity, Class<?> expected) {
        // Returns the intent without opening it, so tests can check its extras first.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** More courses like the seeded one (training 1: 羽毛球, Beijing, recommended), as a busier server would hold. */
    private void moreBadmintonCourses(int count) throws Exception {
        // Backend.list is private, so it is reached by reflection; the copies are appended to the
        // array it returns for trainings.
        Method list = Backend.class.getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        JsonArray trainings = (JsonArray) list.invoke(backend, "trainings");
        JsonObject first = trainings.get(0).getAsJsonObject();
        for (int i = 0; i < count; i++) {
            // Parsing the JSON text of the first course makes an independent copy, so setting id
            // and title leaves the seeded course unchanged; count 45, for example, adds ids 100 to
            // 144 and titles 羽毛球课0 to 羽毛球课44.
            JsonObject copy = new JsonParser().parse(first.toString()).getAsJsonObject();
            copy.addProperty("id", 100 + i);
            copy.addProperty("title", "羽毛球课" + i);
            trainings.add(copy);
        }
    }

    private TrainSearchActivity searchScreen() {
        return open(TrainSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainSearchActivity.class).putExtra("city", "北京"));
    }

    private static void search(TrainSearchActivity screen, String words) {
        // Types the words into search_content and then taps search, as a user submits them.
        type(screen, R.id.search_content, words);
        click(screen, R.id.search);
    }

    private static List<String> tags(Activity screen) {
        // Tags are read in FlowLayout child order, and each child is cast to TextView.
        ViewGroup flow = (ViewGroup) screen.findViewById(R.id.FlowLayout);
        List<String> tags = new java.util.ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        return tags;
    }

    private WebActivity coursePage(int id) {
        // Logs in and passes the returned token; address and name are always 青少年羽毛球入门班's values,
        // whatever id is asked for.
        String token = login("13800000001", "123456").getToken();
        return open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("id", id).putExtra("token", token).putExtra("address", "北京市朝阳区体育路1号").putExtra("name", "青少年羽毛球入门班"));
    }

    /** The course page navigates to its apppay: link, as its sign-up button does. */
    private static void signUp(WebActivity page, String orderJson) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.web_view);
        Uri url = Uri.parse("apppay://" + URLEncoder.encode(orderJson, "UTF-8"));
        // The WebViewClient's shouldInterceptRequest is called directly with a request whose URL
        // is the one that matters; the other answers describe a main-frame GET made by a gesture.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /** Pays on the payment screen; the Ping++ stand-in answers, and its answer goes back to the screen. */
    private static Intent payThroughPingpp(OrderPayActivity screen) {
        click(screen, R.id.pay);
        // The pay tap must start PaymentActivity for a result; that activity is then built from
        // the same intent.
        Intent charge = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), charge.getComponent().getClassName());
        Activity pingpp = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
        // PaymentActivity's result code and result intent are handed back to the payment screen,
        // as Android would on return.
        shadowOf(screen).receiveResult(charge, shadowOf(pingpp).getResultCode(), shadowOf(pingpp).getResultIntent());
        idle();
        // The charge intent is returned so tests can check the channel in its CHARGE extra.
        return charge;
    }

    // ---- the training tab

    @Test
    public void theTrainingTabShowsTheCourses() {
        String token = login("13800000001", "123456").getToken();
        HomeTrainFragment tab = trainingTab(true);
        assertEquals("北京", text(tab.getView(), R.id.address));
        RecyclerView list = recommended(tab);
        assertEquals(3, list.getAdapter().getItemCount()); // header, one course of Beijing, the load-more row
        RecyclerView verified = (RecyclerView) row(list, 0).findViewById(R.id.recycler);
        // The header's verified list has two entries.
        assertEquals(2, verified.getAdapter().getItemCount());
        View course = row(list, 1);
        assertEquals("青少年羽毛球入门班", text(course, R.id.text_titel));
        course.performClick();
        Intent page = next(main, WebActivity.class);
        assertEquals(1, page.getIntExtra("id", 0));
        // The page gets id 1 and the very token the login returned, so a logged-in user goes
        // straight to the course.
        assertEquals(token, page.getStringExtra("token"));
    }

    @Test
    public void theRecommendedListLoadsPageAfterPage() throws Exception {
        // With 45 copies there are 46 Beijing badminton courses; pages of 20 grow the list to 20,
        // 40 and then 46 courses, each count plus the header and the load-more row.
        moreBadmintonCourses(45);
        RecyclerView list = recommended(trainingTab(true));
        assertEquals(1 + 20 + 1, list.getAdapter().getItemCount());
        assertEquals(1 + 40 + 1, scrollToEnd(list));
        assertEquals(1 + 46 + 1, scrollToEnd(list));
        // The last page is short, so the load-more row at position 47 turns into 没有更多数据了.
        assertEquals("没有更多数据了", ((TextView) row(list, 47)).getText().toString());
    }

    @Test
    public void withoutALocationTheTabSaysSoAndACourseAsksToLogIn() {
        HomeTrainFragment tab = trainingTab(false);
        // Without a fix the tab toasts 获取位置失败, and since no one is logged in, tapping the first
        // verified entry opens LoginActivity.
        assertTrue(ShadowToast.showedToast("获取位置失败"));
        RecyclerView verified = (RecyclerView) row(recommended(tab), 0).findViewById(R.id.recycler);
        verified.scrollToPosition(0);
        idle();
        verified.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(main, LoginActivity.class);
    }

    // ---- browse by category

    @Test
    public void aCategoryListsItsCoursesInTheCity() {
        login("13800000001", "123456");
        HomeTrainFragment tab = trainingTab(true);
        // The header's wangqiu entry starts TrainActivity with cate 网球 and cityId 1, the id of the
        // located city.
        row(recommended(tab), 0).findViewById(R.id.wangqiu).performClick();
        Intent intent = next(main, TrainActivity.class);
        assertEquals("网球", intent.getStringExtra("cate"));
        assertEquals("1", intent.getStringExtra("cityId"));
        TrainActivity screen = open(TrainActivity.class, intent);
        assertShows(screen, "周末网球提高班");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler);
        row(list, 0).findViewById(R.id.card).performClick();
        // The first row's card opens course 3, the tennis course listed for the city.
        assertEquals(3, next(screen, WebActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void theTypeAndTheKeywordNarrowTheList() {
        TrainActivity screen = open(TrainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)
                .putExtra("cate", "网球").putExtra("cityId", "1").putExtra("name", "北京"));
        click(screen, R.id.root_two);
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.recycler);
        // row scrolls the type list to position 2 before its rel is tapped; choosing 羽毛球 relabels
        // text_type and lists the badminton course.
        row(typeList, 2).findViewById(R.id.rel).performClick(); // 羽毛球
        idle();
        assertEquals("羽毛球", text(screen.getWindow().getDecorView(), R.id.text_type));
        assertShows(screen, "青少年羽毛球入门班");
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("游泳", true);
        idle();
        assertTrue(screen.findViewById(R.id.rel).isShown()); // nothing found: the empty view
        // A course needs a user: logged out, its tap opens the login.
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("入门", true);
        idle();
        // 入门 matches the badminton course under the chosen type.
        row((RecyclerView) screen.findViewById(R.id.recycler), 0).findViewById(R.id.card).performClick();
        next(screen, LoginActivity.class);
    }

    @Test
    public void anotherCityListsItsCourses() {
        TrainActivity screen = open(TrainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)
                .putExtra("cate", "游泳").putExtra("cityId", "1").putExtra("name", "北京"));
        // The list starts empty, since it has no 游泳 course for cityId 1.
        assertTrue(screen.findViewById(R.id.rel).isShown());
        click(screen, R.id.root_one);
        // Location is granted and a Beijing fix is planted before the picker opens from the intent
        // that root_one started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locateInBeijing();
        PositionActivity cities = open(PositionActivity.class, next(screen, PositionActivity.class));
        ((SearchView) cities.findViewById(R.id.search_view)).setQuery("上海", true);
        idle();
        // Picking the first result for 上海 makes the category screen show 上海 as its position and
        // list that city's swimming course.
        row((RecyclerView) cities.findViewById(R.id.rel_search), 0).findViewById(R.id.tvCity).performClick();
        idle();
        assertEquals("上海", text(screen.getWindow().getDecorView(), R.id.text_position));
        assertShows(screen, "成人游泳速成班");
    }

    // ---- search

    @Test
    public void searchFindsCoursesAndKeepsTheWords() {
        TrainSearchActivity screen = searchScreen();
        search(screen, "羽毛球");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        View course = row(list, 0);
        assertEquals("青少年羽毛球入门班", text(course, R.id.text_title));
        assertEquals(Collections.singletonList("羽毛球"), tags(screen));
        course.findViewById(R.id.card).performClick();
        // Logged out, the course card opens LoginActivity; after a login the same card opens the
        // page with the new token.
        next(screen, LoginActivity.class);
        String token = login("13800000001", "123456").getToken();
        course.findViewById(R.id.card).performClick();
        Intent page = next(screen, WebActivity.class);
        assertEquals(1, page.getIntExtra("id", 0));
        assertEquals(token, page.getStringExtra("token"));
        // A new search screen still shows the 羽毛球 tag, so search words outlive the activity.
        assertEquals(Collections.singletonList("羽毛球"), tags(searchScreen()));
    }

    @Test
    public void blankWordsAreIgnoredAndNoMatchSaysSo() {
        TrainSearchActivity screen = searchScreen();
        // Blank words add no tag and raise no toast.
        search(screen, "   ");
        assertTrue(tags(screen).isEmpty());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        search(screen, "高尔夫");
        // A word with no match toasts 无结果 and is still recorded as a tag.
        assertEquals("无结果", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("高尔夫"), tags(screen));
        // clean empties the tags both here and on a newly opened search screen.
        click(screen, R.id.clean);
        assertTrue(tags(screen).isEmpty());
        assertTrue(tags(searchScreen()).isEmpty());
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheListAndATappedTagKeepsTheHistory() {
        TrainSearchActivity screen = searchScreen();
        search(screen, "羽毛球");
        search(screen, "高尔夫");
        // A search with no match empties the result list instead of leaving the 羽毛球 rows in place.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        List<String> history = tags(screen);
        assertEquals(2, history.size());
        ((ViewGroup) screen.findViewById(R.id.FlowLayout)).getChildAt(0).performClick();
        idle();
        // Tapping a tag leaves the stored history as it was: a new screen shows the same two tags
        // in the same order.
        assertEquals(history, tags(searchScreen()));
    }

    @Test
    public void aCityTheServerDoesNotKnowFailsTheSearch() {
        TrainSearchActivity screen = open(TrainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainSearchActivity.class).putExtra("city", "拉萨"));
        search(screen, "羽毛球");
        // For 拉萨 the search fails with the toast 数据获取失败 instead of returning an empty list.
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchResultsLoadPageAfterPage() throws Exception {
        // With 40 copies there are 41 matches: pages of 20 give 20, 40 and then 41 rows, each plus
        // the load-more row.
        moreBadmintonCourses(40);
        TrainSearchActivity screen = searchScreen();
        search(screen, "羽毛球");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        assertEquals(40 + 1, scrollToEnd(list));
        assertEquals(41 + 1, scrollToEnd(list));
        // Row 40 is the 41st match: the seeded course comes first and the copies follow in order,
        // so it is 羽毛球课39.
        assertEquals("羽毛球课39", text(row(list, 40), R.id.text_title));
    }

    // ---- a course's page, and the banner's

    @Test
    public void aCoursePageShowsTheCourseForTheUser() {
        WebActivity page = coursePage(1);
        assertShows(page, "培训详情");
        // The page loads the course detail URL with the token appended as a query parameter; the
        // text null at its end would mean no token was passed.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://www.fitclub.example/page/details/1?token="));
        assertFalse(url.endsWith("null"));
    }

    @Test
    public void aBannerOpensItsPage() {
        HomeTrainFragment tab = trainingTab(true);
        // The banner's first child is itself a group, and its first child is the first banner,
        // which opens WebActivity2.
        ViewGroup banner = (ViewGroup) ((ViewGroup) row(recommended(tab), 0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent intent = next(main, WebActivity2.class);
        WebActivity2 page = open(WebActivity2.class, intent);
        assertShows(page, "暑期羽毛球训练营");
        // The banner page loads the URL for banner 1.
        assertEquals("http://www.sportsapp.example/page/banner/1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aCityWithoutBannersKeepsTheBannersShownAndTheirPages() {
        HomeTrainFragment tab = trainingTab(true);
        // 广州 is picked in the picker and the tab refreshed; a city without banners leaves the
        // earlier banners in place, and the first one still opens 暑期羽毛球训练营.
        PositionActivity cities = open(PositionActivity.class);
        ((SearchView) cities.findViewById(R.id.search_view)).setQuery("广州", true);
        idle();
        row((RecyclerView) cities.findViewById(R.id.rel_search), 0).findViewById(R.id.tvCity).performClick();
        idle();
        tab.onRefresh();
        idle();
        ViewGroup banner = (ViewGroup) ((ViewGroup) row(recommended(tab), 0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertShows(open(WebActivity2.class, next(main, WebActivity2.class)), "暑期羽毛球训练营");
    }

    // ---- sign up and pay

    @Test
    public void signingUpOpensPaymentAndAnUnpaidAnswerKeepsItOpen() throws Exception {
        WebActivity page = coursePage(1);
        // The sign-up JSON sets price 99900, which the payment screen shows as ¥ 999.00 (99900 /
        // 100), so prices travel in cents.
        signUp(page, "{\"id\":1,\"title\":\"青少年羽毛球入门班\",\"imgUrl\":\"\",\"price\":99900}");
        // The course page finishes as soon as it hands the order to OrderPayActivity as
        // serializable OrderData.
        assertTrue(page.isFinishing());
        Intent intent = next(page, OrderPayActivity.class);
        assertEquals(1, ((OrderData) intent.getSerializableExtra("OrderData")).getId());
        OrderPayActivity pay = open(OrderPayActivity.class, intent);
        assertShows(pay, "青少年羽毛球入门班");
        assertShows(pay, "¥ 999.00");
        Intent charge = payThroughPingpp(pay);
        // With no channel chosen the charge goes to wx, and a fail answer toasts fail and keeps
        // the payment screen open.
        assertTrue(charge.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"wx\""));
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayIsChargedWhenChosenAndAPaidOrderIsRefused() throws Exception {
        login("13800000001", "123456");
        OrderData order = new OrderData();
        order.setId(1);
        order.setPrice(99900);
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("OrderData", order));
        // Tapping zhifubao before paying switches the charge channel to alipay.
        pay.findViewById(R.id.zhifubao).performClick();
        assertTrue(payThroughPingpp(pay).getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"alipay\""));
        order.setId(2); // training order 2 is paid already
        OrderPayActivity again = open(OrderPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("OrderData", order));
        // A paid order is refused before any payment activity starts: the screen toasts 操作失败 and
        // starts nothing for a result.
        click(again, R.id.pay);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult());
    }
}
