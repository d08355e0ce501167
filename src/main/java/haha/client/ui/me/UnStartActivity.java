/*
 * Shows a title and a pager of order-list fragments linked to a tab strip. The title and fragments
 * come from the overridable hooks title() and fragments(), which UnCommentActivity replaces while
 * keeping this layout and tab setup. initEventAndData calls fragments() once, and the adapter
 * serves that same array for its whole life.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.ui.me.fragment.UnStartOrderFragment;
import haha.client.ui.me.fragment.UnStartTrainOrderFragment;
import haha.client.ui.me.fragment.UnStartPactOrderFragment;

/**
 * 未开始: the user's paid orders that have not started yet, in three tabs (site, training, pact ball).
 * UnCommentActivity shows its own three lists the same way.
 */
public class UnStartActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_unstart;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, title());
        Fragment[] fragments = fragments();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit equal to the page count (3) covers the at most two pages between any tabs, so no
        // list is destroyed and rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.length);
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set only after setupWithViewPager, which builds the tabs from the adapter.
        // The three fixed labels need fragments() to return at least three items in site,
        // training, pact order; with fewer, getTabAt returns null here.
        tabLayout.getTabAt(0).setText("场地订单");
        tabLayout.getTabAt(1).setText("培训订单");
        tabLayout.getTabAt(2).setText("约球订单");
    }

    protected String title() {
        return "未开始";
    }

    protected Fragment[] fragments() {
        return new Fragment[]{new UnStartOrderFragment(), new UnStartTrainOrderFragment(), new UnStartPactOrderFragment()};
    }
}
