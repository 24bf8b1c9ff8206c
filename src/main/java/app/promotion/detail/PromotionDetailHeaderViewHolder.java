/*
 * Holds a promotion detail row whose layout contains the detail header. The header is looked up
 * once by id at construction and cast to its custom view type.
 */
package app.promotion.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.module.promotion.ui.view.PromotionDetailHeader;

import promotionres.PromotionIds;

public final class PromotionDetailHeaderViewHolder extends RecyclerView.ViewHolder {

    public final PromotionDetailHeader header;

    public PromotionDetailHeaderViewHolder(View itemView) {
        super(itemView);
        header = (PromotionDetailHeader) itemView.findViewById(PromotionIds.header);
    }
}
