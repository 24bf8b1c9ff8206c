/*
 * Base RecyclerView holder for delivery option rows; each subclass decides in bindData how an item
 * fills its view.
 */
package cart.delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {

    public DeliveryOptionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(DeliveryOptionItem item);
}
