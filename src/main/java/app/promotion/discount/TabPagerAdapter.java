/*
 * Pager adapter whose page count is the number of fragment class names. Each page is built by
 * reflection from its class name, and its title is read from titles at the same index. Callers
 * fill both lists and must keep them the same length and order.
 */
package app.promotion.discount;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pager adapter that instantiates each page from a fragment class name. */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> fragmentClassNames = new ArrayList<>();
    public final Context context;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override public int getCount() { return fragmentClassNames.size(); }
    @Override public Fragment getItem(int position) {
        String className = fragmentClassNames.get(position);
        // The named class must have a public no-argument constructor. FragmentPagerAdapter calls
        // this only when the page's fragment is not already in the manager.
        return Fragment.instantiate(context, className);
    }
    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
