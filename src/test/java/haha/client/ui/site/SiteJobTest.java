/*
 * Drives the venue list through its sort and type popups, its toolbar keyword search with stored
 * history, and its city-then-area filter, checking the row titles after each step. Every test
 * opens the list through venues(), which sets each filter key the intent carries. Before rows are
 * read or a text is tapped, the helpers idle a second of main-looper time so pending requests and
 * layout finish first.
 */
package haha.client.ui.site;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.util.ToolUtil;

/** The venue list: filter, sort and keyword search, the city and area filter. */
public class SiteJobTest extends JobTest {
    @Before
    public void noLocatedCityYet() {
        // The stored position is reset before each test, so no city chosen in an earlier test
        // carries over.
        ToolUtil.getInstance().setPositon("");
    }

    /** The list as a sport of the grid opens it from 北京朝阳. */
    private SiteActivity venues() {
        Intent intent = new Intent(App.getInstance(), SiteActivity.class).putExtra("type", "羽毛球")
                .putExtra("latitude", "39.92").putExtra("longitude", "116.46");
        // Each remaining filter key is put as an empty string, so the intent holds every key and
        // not just type and coordinates.
        for (String key : new String[]{"open", "close", "data", "cate_id", "keyword", "city_id", "area_id", "capacity", "outside", "sort"}) {
            intent.putExtra(key, "");
        }
        return open(SiteActivity.class, intent);
    }

    /** The titles of a list's rows, in order. */
    private static List<String> titles(View list, int titleId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> titles = new ArrayList<>();
        RecyclerView rows = (RecyclerView) list;
        // Only attached children are read, so rows scrolled out of view are missed; rows that lack
        // the title id are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = (TextView) rows.getChildAt(i).findViewById(titleId);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static View popup() {
        // Sort, type and position menus each appear as the latest popup window of the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the shown text as a user would: the nearest view that listens for clicks takes it. */
    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View find(View view, String text) {
        // Depth-first search in child index order that returns the first TextView whose text
        // equals the given string, or null when there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SearchView searchView(SiteActivity list) {
        // The search view is the action view of the toolbar menu's menu_search item, not a view in
        // the layout.
        return (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search).getActionView();
    }

    @Test
    public void sortsAndFiltersTheVenueList() {
        SiteActivity list = venues();
        View rows = list.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("朝阳羽毛球馆", "浦东体育中心"), titles(rows, R.id.text_titel));
        // Sorting by 价格最低 swaps the two venues, and then choosing 足球 as the type relabels
        // text_type and leaves only 浦东体育中心.
        click(list, R.id.lin_sort);
        tap(popup(), "价格最低");
        assertEquals(Arrays.asList("浦东体育中心", "朝阳羽毛球馆"), titles(rows, R.id.text_titel));
        click(list, R.id.lin_type);
        tap(popup(), "足球");
        assertEquals("足球", ((TextView) list.findViewById(R.id.text_type)).getText().toString());
        assertEquals(Collections.singletonList("浦东体育中心"), titles(rows, R.id.text_titel));
    }

    @Test
    public void searchesByKeywordAndKeepsTheHistoryUntilCleared() {
        SiteActivity list = venues();
        // Submitting 浦东 shows its match in recycler_search and records the keyword as history.
        searchView(list).setQuery("浦东", true);
        assertEquals(Collections.singletonList("浦东体育中心"), titles(list.findViewById(R.id.recycler_search), R.id.text_title));

        // A fresh list screen still shows 浦东 in its history, so the history outlives the activity
        // that recorded it.
        SiteActivity again = venues();
        searchView(again).setIconified(false);
        View history = again.findViewById(R.id.recycler_history);
        assertEquals(Collections.singletonList("浦东"), titles(history, R.id.text));
        tap(history, "浦东");
        assertEquals(Collections.singletonList("浦东体育中心"), titles(again.findViewById(R.id.recycler_search), R.id.text_title));
        // Focus is dropped and taken again on the query field, so any focus-change handling runs
        // once more before text_clear is tapped.
        View query = again.findViewById(R.id.search_src_text);
        query.clearFocus();
        query.requestFocus();
        click(again, R.id.text_clear);
        assertEquals(Collections.emptyList(), titles(history, R.id.text));
        // Clearing also sets EnvironNums in the EnvironDataList preferences to 0, so later screens
        // start with no history either.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("EnvironDataList", Context.MODE_PRIVATE).getInt("EnvironNums", 0));
    }

    @Test
    public void narrowsTheListToACityAndThenAnArea() {
        SiteActivity list = venues();
        View rows = list.findViewById(R.id.recycler);
        click(list, R.id.lin_position);
        // Choosing 上海 in the first column sets the position label, narrows the rows to its venue
        // and fills the second column with that city's areas.
        tap(popup().findViewById(R.id.recycler1), "上海");
        assertEquals("上海", ((TextView) list.findViewById(R.id.text_position)).getText().toString());
        assertEquals(Collections.singletonList("浦东体育中心"), titles(rows, R.id.text_titel));
        assertEquals(Arrays.asList("浦东新区", "徐汇区"), titles(popup().findViewById(R.id.recycler2), R.id.text));
        tap(popup().findViewById(R.id.recycler2), "徐汇区");
        assertEquals(View.VISIBLE, list.findViewById(R.id.rel).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.frame).getVisibility());
        // Switching back to 北京 after an area was picked shows 朝阳羽毛球馆 again, so the area choice
        // does not hold across a city change.
        click(list, R.id.lin_position);
        tap(popup().findViewById(R.id.recycler1), "北京");
        assertEquals(Collections.singletonList("朝阳羽毛球馆"), titles(rows, R.id.text_titel));
    }
}
