/*
 * Feeds a view pager a list of fragments plus a parallel array of tab titles, matched index for
 * index, so a tab strip can label each page. A null fragment list yields zero pages, and titles
 * are looked up only by position.
 */
package com.beltetix.lib_common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabLayoutPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] tabNames;

    public TabLayoutPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabNames) {
        // This behavior resumes only the visible page. Lazy loading in BaseFragment therefore waits
        // until the tab is selected.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        if (this.fragments != null) {
            return this.fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (this.fragments != null) {
            return this.fragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter names array gives null titles for the unmatched pages instead of an
        // index error.
        if (this.tabNames != null && position < this.tabNames.length) {
            return this.tabNames[position];
        }
        return null;
    }
}
