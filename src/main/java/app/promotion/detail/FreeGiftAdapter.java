/*
 * Supplies free gift cells to an adapter-backed list or grid, one per entry in gifts. Each cell
 * shows the gift image, a theme-colored total price line and sold-out masks, and its view id is
 * the gift's sale page id. Views are reused through a holder stored as the view's tag, so a
 * recycled cell skips inflation and child lookups.
 */
package app.promotion.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGift;

import java.util.ArrayList;

import app.callbacks.StringRes2;

import app.price.format.FormattedPrice;
import app.price.format.PriceFormatHelper;

import app.util.ImageLoader;

import app.res.ColorRes;

import promotionres.PromotionIds;
import promotionres.PromotionLayouts;

import theme.AnalyticsTracker;

public final class FreeGiftAdapter extends BaseAdapter {

    /**
     * Used for inflation, resources and the image loader, so it must be set before getView runs.
     */
    public Context context;

    /**
     * Backing list: count, items and ids are all read from it by position.
     */
    public ArrayList<FreeGift> gifts;

    @Override
    public final int getCount() {
        return gifts.size();
    }

    @Override
    public final Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the gift's own Id, while the sale page id is used as the view id instead.
        return gifts.get(position).Id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        FreeGiftViewHolder viewHolder;

        if (view == null) {
            viewHolder = new FreeGiftViewHolder();
            // Inflated with a null parent, so layout params from the item layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(
                    PromotionLayouts.promotion_detail_freegift_header_grid_item, null);
            viewHolder.title = (TextView) view.findViewById(PromotionIds.promotion_detail_freegift_header_grid_title);
            viewHolder.image = (ImageView) view.findViewById(PromotionIds.promotion_detail_freegift_header_grid_img);
            viewHolder.mask = (TextView) view.findViewById(PromotionIds.promotion_detail_freegift_header_grid_mask);
            viewHolder.soldOutMask = view.findViewById(PromotionIds.promote_detail_sold_out_mask_view);
            // 這邊注意：須將商品編號存到item上
            view.setId(gifts.get(position).SalePageId);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FreeGiftViewHolder) view.getTag();
        }

        FreeGift gift = gifts.get(position);
        // Set on every bind so a recycled view carries the sale page id of the gift it now shows.
        view.setId(gift.SalePageId);
        // The title color is whatever the theme lookup returns when given the regular red color.
        viewHolder.title.setTextColor(AnalyticsTracker.getInstance().getThemeColor(
                context.getResources().getColor(ColorRes.cms_color_regularRed)));
        // The loader receives "https:" followed by PicUrl as stored.
        ImageLoader.getInstance(context).loadImageWithFlag("https:" + gift.PicUrl, viewHolder.image, false);
        FormattedPrice price = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(gift.TotalPrice);
        // The formatted total price includes its currency symbol and is placed inside the gift
        // total price string.
        price.showCurrencySymbol = true;
        viewHolder.title.setText(context.getString(StringRes2.gift_total_price,
                price.toString()));
        // Both masks are set in either branch so a recycled cell never keeps a sold-out state from
        // an earlier gift.
        if (gift.IsSoldOut) {
            viewHolder.mask.setVisibility(View.VISIBLE);
            viewHolder.soldOutMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mask.setVisibility(View.GONE);
            viewHolder.soldOutMask.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the four child views that are looked up once per inflated cell.
     */
    public final class FreeGiftViewHolder {

        public TextView title;

        public ImageView image;

        public TextView mask;

        public View soldOutMask;
    }
}
