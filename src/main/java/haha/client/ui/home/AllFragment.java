/*
 * Hosts a two-page ViewPager holding the sport grids AllFragment1 and AllFragment2, plus two dots
 * that mark the current page. initEventAndData calls setViewPage, which fills the page list,
 * attaches an adapter over it, fades the second dot and registers a listener that swaps the dot
 * colours on each page change.
 */
package haha.client.ui.home;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends SimpleFragment {

    @BindView(R.id.view_page) ViewPager mViewPage;
    @BindView(R.id.dot1) View mDot1;
    @BindView(R.id.dot2) View mDot2;

    /**
     * Read live by the adapter; each setViewPage call appends two more pages, so it must run once
     * per view.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_all;
    }

    @Override
    protected void initEventAndData() {

        setViewPage();
    }

    private void setViewPage() {
        mFragmentList.add(new AllFragment1());
        mFragmentList.add(new AllFragment2());
        // The child fragment manager keeps the pages nested under this fragment rather than under
        // the activity.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        mViewPage.setAdapter(mAdapter);

        // Page 0 starts selected, so the second dot starts faded to alpha 100 of 255; mutate keeps
        // the change off other views sharing the drawable.
        mDot2.getBackground().mutate().setAlpha(100);

        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Cast assumes both dot backgrounds are GradientDrawable shapes; each dot mutates its
                // own copy, as both share one drawable.
                GradientDrawable dota1 = (GradientDrawable) mDot1.getBackground().mutate();
                GradientDrawable dota2 = (GradientDrawable) mDot2.getBackground().mutate();
                // Position 1 lights the second dot; every other position, here only 0, lights the
                // first.
                if (position == 1) {
                    dota2.setColor(ContextCompat.getColor(getActivity(), R.color.home_yellow));
                    dota1.setColor(ContextCompat.getColor(getActivity(), R.color.home_gray_one));
                } else {
                    dota1.setColor(ContextCompat.getColor(getActivity(), R.color.home_yellow));
                    dota2.setColor(ContextCompat.getColor(getActivity(), R.color.home_gray_one));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
