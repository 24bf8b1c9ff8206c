/*
 * Holder for a delivery option row with no content; bindData ignores its item, so rebinding never
 * changes the view.
 */
package cart.delivery;

import android.view.View;

public final class EmptyDeliveryOptionViewHolder extends DeliveryOptionViewHolder {

    public EmptyDeliveryOptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(DeliveryOptionItem item) {
        // do nothing
    }
}
