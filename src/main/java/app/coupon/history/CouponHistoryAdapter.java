/*
 * Feeds a RecyclerView with coupon history, where each entry in items reports a type that decides
 * both the view created and how it is bound. Type 0 is a coupon row built in code with a click
 * listener tied to this adapter. Type 1 is an inflated separator line, and type 2 is an inflated
 * footer with a gray tinted time point. Binding a coupon row picks one timestamp and one source
 * label from the coupon's transfer, expiry and usage fields, then formats the date and time. It
 * shows the row's arrow only for unexpired offline coupons that have details.
 */
package app.coupon.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.cytero.v2.TransferredStatus;
import com.torlanix.data.model.gson.TorlanixDate;

import app.callbacks.StringRes2;

import commonres.ColorRes;
import commonres.StringResources;

import couponmodel.CouponHistoryData;

import couponres.CouponDrawables;
import couponres.CouponLayouts;
import couponres.CountryListIds;
import couponres.Strings;

import drawable.DrawableTint;

import historyholder.HistoryCouponViewHolder;
import historyholder.HistoryFooterViewHolder;
import historyholder.HistoryLineViewHolder;
import historyholder.HistoryViewHolder;

import historyitem.HistoryCouponItem;
import historyitem.HistoryFooterItem;
import historyitem.HistoryItem;

import historyview.CouponHistoryItemView;

import timeutil.TimeProvider;

import java.util.Calendar;
import java.util.List;

public final class CouponHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Backing list: its size is the item count and each element's getType() is the view type, so
     * it must be set before the adapter is attached.
     */
    public List<HistoryItem> items;

    /**
     * Only read for the footer's tint colors, so it must be non-null before a type 2 view is
     * created.
     */
    public Context context;


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own type drives both onCreateViewHolder and onBindViewHolder, which handle 0,
        // 1 and 2.
        return items.get(position).getType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, 1 or 2.
        HistoryViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                CouponHistoryItemView couponHistoryItem = new CouponHistoryItemView(parent.getContext());

                // The listener keeps this adapter so a row click can reach it.
                couponHistoryItem.setOnCouponHistoryItemClickListener(new CouponHistoryClickListener(this));

                HistoryCouponViewHolder itemViewHolder = new HistoryCouponViewHolder(couponHistoryItem);

                // Keeps a typed reference to the custom row view so binding can set its fields
                // without a lookup.
                itemViewHolder.couponView = couponHistoryItem;
                viewHolder = itemViewHolder;
                break;
            case 1:
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself; the parent only supplies layout params.
                View itemLineView = LayoutInflater.from(parent.getContext())
                        .inflate(CouponLayouts.coupon_history_item_line_view,
                                parent, false);

                viewHolder = new HistoryLineViewHolder(itemLineView);
                break;
            case 2:
                View itemFooterView = LayoutInflater.from(parent.getContext())
                        .inflate(CouponLayouts.coupon_history_item_footer_view,
                                parent, false);

                // The tinted time point is built once per footer view, with the same 40% black
                // passed for both colors, read through the adapter's context.
                Drawable timePointDrawable = DrawableTint.createTintedBackground(CouponDrawables.coupon_history_timepoint_gray,
                        context.getResources().getColor(ColorRes.cms_color_black_40),
                        context.getResources().getColor(ColorRes.cms_color_black_40));
                ImageView img = itemFooterView.findViewById(CountryListIds.iv_coupon_history_item_footer_circle);
                img.setImageDrawable(timePointDrawable);

                viewHolder = new HistoryFooterViewHolder(itemFooterView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here is a HistoryViewHolder, and its view type was fixed at creation
        // from getItemViewType, so the switch matches the item at this position.
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        switch (historyHolder.getItemViewType()) {
            case 0:
                // Type 0 items are cast to HistoryCouponItem, matching what getType() reported for
                // them.
                HistoryCouponItem couponHistoryPresentModel = (HistoryCouponItem) items.get(position);
                HistoryCouponViewHolder couponHistoryItemVH = (HistoryCouponViewHolder) historyHolder;
                CouponHistoryData coupon = couponHistoryPresentModel.coupon;
                CouponHistoryItemView historyItemView = couponHistoryItemVH.couponView;
                // The view keeps the bound coupon so its own code can use the data later.
                historyItemView.coupon = coupon;
                boolean isTransferred = coupon.isTransferred;
                String channel = coupon.channel;
                boolean isExpired = coupon.isExpired;
                long timeLong;
                String source;
                // Branch order sets precedence: transfer beats expiry, and expiry beats usage. For
                // example, a coupon with isTransferred and isExpired both true shows its transfer
                // date and a transferred or received label, never the expired label.
                if (isTransferred) {
                    TorlanixDate transferredDate = coupon.transferredDate;
                    if (transferredDate != null) {
                        timeLong = transferredDate.getTimeLong();
                    } else {
                        // A missing transfer date becomes 0, which the formatting below renders as
                        // the epoch instant in the device time zone.
                        timeLong = 0L;
                    }
                    TransferredStatus status = coupon.transferredStatus;
                    if (status == TransferredStatus.Transferred) {
                        source = historyItemView.getContext().getString(Strings.coupon_history_use_source_transferred);
                    } else if (status == TransferredStatus.Received) {
                        source = historyItemView.getContext().getString(Strings.coupon_history_use_source_received);
                    } else {
                        // A transfer status other than Transferred or Received leaves the source
                        // label blank.
                        source = "";
                    }
                } else if (isExpired) {
                    timeLong = coupon.expiredDate.getTimeLong();
                    source = historyItemView.getResources().getString(Strings.coupon_history_expired);
                } else {
                    timeLong = coupon.usedDate.getTimeLong();
                    // This offline test feeds the label fallback; the same test is repeated after
                    // the labels to decide clickability.
                    boolean isOffline = CouponHistoryItemView.ChannelType.from(channel)
                            == CouponHistoryItemView.ChannelType.Offline;
                    String locationName = coupon.locationName;
                    // A non-empty location name always yields the plain location label before
                    // channel or use source are consulted; a null or empty name falls through.
                    if (locationName != null && !locationName.isEmpty()) {
                        source = historyItemView.getResources().getString(Strings.coupon_history_use_source_location);
                    } else {
                        String couponType = coupon.couponType;
                        if (isOffline) {
                            // Offline gift coupons show the gift location source; others show the
                            // plain location source.
                            source = "gift".equalsIgnoreCase(couponType)
                                    ? historyItemView.getResources().getString(Strings.coupon_history_use_source_location_for_gift_coupon)
                                    : historyItemView.getResources().getString(Strings.coupon_history_use_source_location);
                        } else {
                            // Online coupons take the label from the recorded use source. Both app
                            // platforms share one app label, the location wizard follows the same
                            // gift rule as offline coupons, and anything else gets the generic
                            // used label.
                            switch (CouponHistoryItemView.UseSource.from(coupon.useSource)) {
                                case Web:
                                    source = historyItemView.getResources().getString(Strings.coupon_history_use_source_web);
                                    break;
                                case iOSApp:
                                case AndroidApp:
                                    source = historyItemView.getResources().getString(Strings.coupon_history_use_source_app);
                                    break;
                                case LocationWizard:
                                    source = "gift".equalsIgnoreCase(couponType)
                                            ? historyItemView.getResources()
                                            .getString(Strings.coupon_history_use_source_location_for_gift_coupon)
                                            : historyItemView.getResources().getString(Strings.coupon_history_use_source_location);
                                    break;
                                default:
                                    source = historyItemView.getResources().getString(Strings.coupon_history_used);
                                    break;
                            }
                        }
                    }
                }
                // reading the static field forces class initialization
                int clinitTrigger = TimeProvider.clinitTrigger;
                // The year comes from a Calendar in the device's default time zone and is printed
                // on its own line above the month-day text.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeLong);
                StringBuilder dateText = new StringBuilder(String.valueOf(calendar.get(Calendar.YEAR))).append("\n").append(
                        TimeProvider.format(timeLong, historyItemView.getResources().getString(StringRes2.date_format_mm_dd)));
                historyItemView.dateText.setText(dateText);
                // The time of day goes into its own text view using the hour-minute-second
                // pattern.
                String timeText = TimeProvider.format(timeLong,
                        historyItemView.getResources().getString(StringResources.date_format_hh_mm_ss));
                historyItemView.timeText.setText(timeText);
                historyItemView.titleText.setText(coupon.title);
                historyItemView.sourceText.setText(source);
                boolean isOfflineCoupon = CouponHistoryItemView.ChannelType.from(channel)
                        == CouponHistoryItemView.ChannelType.Offline;
                // Both branches set clickability and arrow visibility because row views are
                // recycled; otherwise a reused row could keep the arrow from an earlier coupon.
                if (coupon.hasDetail && isOfflineCoupon && !isExpired) {
                    historyItemView.setClickable(true);
                    historyItemView.arrowView.setVisibility(View.VISIBLE);
                } else {
                    historyItemView.setClickable(false);
                    historyItemView.arrowView.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Footer items carry the last update time in milliseconds, shown inside the footer
                // string with the year-to-second pattern.
                HistoryFooterItem footer = (HistoryFooterItem) items.get(position);
                HistoryFooterViewHolder couponFooterItemVH = (HistoryFooterViewHolder) historyHolder;

                long updateMillis = footer.updateTime;
                couponFooterItemVH.updateTimeText.setText(
                        couponFooterItemVH.updateTimeText.getResources().getString(Strings.coupon_history_footer_updatetime,
                                TimeProvider.format(updateMillis,
                                        couponFooterItemVH.updateTimeText.getResources()
                                                .getString(StringRes2.date_format_yyyy_mm_dd_hh_mm_ss_1))));
                break;
            // Separator lines need no data from their position.
            case 1:
                break;
            default:
                break;
        }
    }


}
