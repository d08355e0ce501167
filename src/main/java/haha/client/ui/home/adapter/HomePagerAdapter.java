/*
 * A view pager adapter for the home screen that keeps fragments, image resource ids and label
 * strings in three parallel lists filled through add. The page count comes from the fragment list
 * alone, so the other two lists only stay meaningful if every entry is added through add, which
 * keeps all three indices aligned.
 */
package haha.client.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页fragment的viewpagerAdapter
 */
public class HomePagerAdapter extends PagerAdapter {
    List<Fragment> mFragmentList = new ArrayList<>();
    List<Integer>  mImage        = new ArrayList<>();
    List<String>   mStrings      = new ArrayList<>();

    public HomePagerAdapter() {
    }

    @Override
    public int getCount() {
        // Only the fragment list is counted; for example, after three add calls this returns 3.
        return mFragmentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key object only when they are the same instance, so whatever object a
        // page is keyed by must itself be the page view.
        return view == object;
    }

    /**
     * Appends to all three lists in one step, so index i in each list refers to the same page.
     */
    public void add(Fragment fragment, int imag, String string) {
        mFragmentList.add(fragment);
        mImage.add(imag);
        mStrings.add(string);
    }
}
