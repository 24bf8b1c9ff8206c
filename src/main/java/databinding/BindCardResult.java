/*
 * Looks up the trace tab screen's tab strip, pager and progress bar inside an already inflated
 * root, once, in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.R;

/** The views of the trace list's tab screen (trace_tab_layout), as view binding would give them. */
public final class BindCardResult {
    public final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ProgressBar progressBar;

    /**
     * findViewById returns null for a missing id, so a field ends up null rather than raising an
     * error if the layout lacks that view.
     */
    private BindCardResult(View root) {
        this.root = root;
        tabLayout = root.findViewById(R.id.trace_tabs);
        viewPager = root.findViewById(R.id.trace_pager);
        progressBar = root.findViewById(R.id.trace_tab_progress);
    }

    public static BindCardResult bind(View root) {
        return new BindCardResult(root);
    }

    public View getRoot() {
        return root;
    }
}
