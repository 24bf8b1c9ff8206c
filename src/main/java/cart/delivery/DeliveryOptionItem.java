/*
 * Mutable record for one delivery option row. The no-argument constructor leaves name and type
 * null and index 0.
 */
package cart.delivery;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

public final class DeliveryOptionItem {
    public String name;

    public int index;

    public DeliveryType type;

    public DeliveryOptionItem(String name) {
        this.name = name;
    }

    public DeliveryOptionItem() {
    }
}
