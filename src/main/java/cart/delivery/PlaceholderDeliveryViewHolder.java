/*
 * Delivery option holder whose bindData leaves the view untouched, so the row shows its inflated
 * layout whatever item is passed.
 */
package cart.delivery;

import android.view.View;

public final class PlaceholderDeliveryViewHolder extends DeliveryOptionViewHolder {

    public PlaceholderDeliveryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(DeliveryOptionItem item) {
        // do nothing
    }

}
