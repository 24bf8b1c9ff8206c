package productcard.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.cart.viewmodel.ProductItem;
import shoppingcart.ShoppingCartMode;

/**
 * The products a list's product cards show, by key (sale page id or position): the entries the
 * list has loaded ({@link #getEntity}/{@link #putEntity}, paging {@link #getCursor}/{@link #isComplete})
 * and what the card view model reads of them (the item, the member's collection ids its add to
 * cart checks, the site, the add-to-cart mode and analytics names of each card).
 */
public interface ProductDataSource {
    boolean isComplete();

    void putEntity(int itemIndex, ProductItem entity);

    Object getSectionHeader(int sectionIndex);

    ProductItem getEntity(int itemIndex);

    List<ShoppingCartMode> getSections();

    Set<Integer> getKeys();

    String getCursor();

    default ProductItem getProductItem(int index) {
        return getEntity(index);
    }

    default void updateProductItem(int index, ProductItem item) {
        putEntity(index, item);
    }

    /** The member's collection ids (the member-only promotions the add to cart checks). */
    default List<String> getShoppingCartItems() {
        List<String> ids = new ArrayList<>();
        for (String id : app.shopconfig.AppConfig.INSTANCE.getMemberCollectionId().split(",")) {
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    default String getSiteId() {
        return app.shopconfig.AppConfig.INSTANCE.getSiteId();
    }

    /** The analytics category favourites of this list are counted under (none: not tracked). */
    default String getGaCategory() {
        return null;
    }

    default ShoppingCartMode getShoppingCartMode(int index) {
        return new cartmode.DefaultMode();
    }

    default CardTypeInfo getCardInfo(int index) {
        return new CardTypeInfo(getShoppingCartMode(index).toTrackingType());
    }

    /** The list's layout (none given: the card's own). */
    default Object getLayoutType() {
        return null;
    }

    /** The list's card settings (none given: the card's own). */
    default Object getCardSetting() {
        return null;
    }
}
