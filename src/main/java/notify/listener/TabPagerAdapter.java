/*
 * Pager adapter backed by a list of TabItem entries, each giving a fragment class name, its
 * arguments and a title. getItem instantiates a new fragment by class name whenever the pager asks
 * for a page, and getPageTitle returns that entry's title.
 */
package notify.listener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final FragmentActivity activity;
    /**
     * Snapshot of the list size taken in the constructor. Later changes to the list do not alter
     * it unless this field is reassigned.
     */
    public int count = 0;
    public final List<TabItem> items;

    public TabPagerAdapter(
            FragmentActivity activity,
            FragmentManager fm,
            ArrayList<TabItem> tabItemList) {
        super(fm);
        this.activity = activity;
        count = tabItemList.size();
        // Stores the caller's list reference, so getItem and getPageTitle read whatever the list
        // holds at call time.
        items = tabItemList;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        String className = items.get(position).className;
        Bundle arguments = items.get(position).arguments;
        // A position outside 0 to count-1 makes the list lookup throw IndexOutOfBoundsException.
        return Fragment.instantiate(activity, className, arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
