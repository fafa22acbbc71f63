/*
 * Stand-in for SmartTabLayout's FragmentPagerItemAdapter (com.ogaclejapan.smarttablayout.utils.v4),
 * which no registry serves: makes each page's fragment from its class and arguments.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentManager manager;
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager manager, FragmentPagerItems pages) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.manager = manager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentPagerItems.Item page = pages.get(position);
        Fragment fragment = manager.getFragmentFactory()
                .instantiate(pages.context.getClassLoader(), page.className);
        // Unlike SmartTabLayout, which also writes the page's position into its arguments, this
        // stub passes the arguments on unchanged.
        fragment.setArguments(page.args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
