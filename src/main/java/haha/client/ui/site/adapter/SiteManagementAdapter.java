/*
 * Backs a fragment pager with two parallel lists: page i shows the fragment at index i of
 * WeekFragments and takes its tab title from index i of WeekStrings.
 */
package haha.client.ui.site.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import haha.client.ui.site.SiteManagementFragment;

import java.util.List;

public class SiteManagementAdapter extends FragmentPagerAdapter {

    private List<SiteManagementFragment> WeekFragments;

    private List<String> WeekStrings;

    /**
     * Both lists are kept by reference, not copied. The page count comes only from the fragment
     * list, so WeekStrings must be at least as long or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public SiteManagementAdapter(FragmentManager fm, List<String> WeekStrings, List<SiteManagementFragment> WeekFragments) {
        super(fm);
        this.WeekFragments = WeekFragments;
        this.WeekStrings = WeekStrings;
    }

    @Override
    public Fragment getItem(int position) {
        return WeekFragments.get(position);
    }

    @Override
    public int getCount() {
        return WeekFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WeekStrings.get(position);
    }

}
