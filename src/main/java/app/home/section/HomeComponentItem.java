/*
 * Base for home page items: it holds one template component and derives a display name from it,
 * which subclasses may override.
 */
package app.home.section;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

import lu.StringUtils;

public abstract class HomeComponentItem {
    /**
     * getDisplayName dereferences this without a check, so a null component throws there.
     */
    public final ShopHomeTemplateComponent component;

    public HomeComponentItem(ShopHomeTemplateComponent component) {
        this.component = component;
    }

    // Uses the ad code when set, otherwise the component name.
    public String getDisplayName() {
        ShopHomeTemplateComponent component = this.component;
        if (!StringUtils.isEmpty(component.AdCode)) {
            return component.AdCode;
        }
        return component.ComponentName;
    }
}
