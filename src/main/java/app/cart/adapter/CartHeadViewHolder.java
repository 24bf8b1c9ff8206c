/*
 * Caches the image and quantity views of one cart head row, so an adapter can bind them without
 * repeated lookups.
 */
package app.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.CartResourceIds;

public final class CartHeadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView quantity;

    /**
     * Both lookups run once per row view, and the casts expect the layout's views to have these
     * types.
     */
    public CartHeadViewHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(CartResourceIds.shoppingcart_head_item_img);
        quantity = (TextView) view.findViewById(CartResourceIds.shoppingcart_head_item_qty);
    }
}
