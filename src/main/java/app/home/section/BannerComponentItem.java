/*
 * Gives a home template component its own item class and inherits all behavior from
 * HomeComponentItem.
 */
package app.home.section;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class BannerComponentItem extends HomeComponentItem {
    public BannerComponentItem(ShopHomeTemplateComponent component) {
        super(component);
    }
}
