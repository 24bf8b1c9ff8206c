/*
 * Home item that adds a section key, an index and a show-all flag to a component, and names itself
 * from the component name alone.
 */
package app.home.section;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class SectionHeaderItem extends HomeComponentItem {
    public final String sectionKey;
    public final boolean showAll;
    public final int sectionIndex;

    public SectionHeaderItem(ShopHomeTemplateComponent component, String sectionKey, int sectionIndex, boolean showAll) {
        super(component);
        this.sectionKey = sectionKey;
        this.showAll = showAll;
        this.sectionIndex = sectionIndex;
    }

    /**
     * The ad code is ignored here, so component name "Top" yields "SectionHeader_Top".
     */
    @Override
    public final String getDisplayName() {
        return "SectionHeader_" + component.ComponentName;
    }
}
