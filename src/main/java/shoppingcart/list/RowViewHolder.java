/*
 * Holds references to one row's views and its click listener. All fields are public and left unset
 * by the constructor, for other code to fill in and read.
 */
package shoppingcart.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.RowAdapter.RowListener;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView icon;
    public ImageView badge;
    public TextView title;
    public TextView subtitle;
    public TextView price;
    /**
     * RowClickListener reads this field on every click.
     */
    public RowListener callback;

    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
