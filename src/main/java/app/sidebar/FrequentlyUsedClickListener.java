/*
 * Forwards a tap on a frequently used section to FrequentlyUsedView.handleSectionClick, passing
 * the view and section stored at construction rather than the tapped View.
 */
package app.sidebar;

import android.view.View;

import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper;
import com.torlanix.sidebar.newsidebar.FrequentlyUsedView;

public final class FrequentlyUsedClickListener implements View.OnClickListener {
    public final FrequentlyUsedView view;
    public final CustomUISectionWrapper section;

    public FrequentlyUsedClickListener(FrequentlyUsedView view, CustomUISectionWrapper section) {
        this.view = view;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        // this.view is needed because the parameter named view shadows the field.
        FrequentlyUsedView.handleSectionClick(this.view, section);
    }
}
