/*
 * Wraps a promotion detail row view without caching any children, leaving all binding to the
 * adapter.
 */
package app.promotion.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionDetailViewHolder extends RecyclerView.ViewHolder {

    public PromotionDetailViewHolder(View itemView) {
        super(itemView);
    }
}
