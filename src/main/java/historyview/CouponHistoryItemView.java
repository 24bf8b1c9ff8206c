/*
 * Inflates its layout into this LinearLayout and keeps its date, time, title and source text views
 * and its arrow view as public fields for a caller to fill. The coupon and the listener are plain
 * public fields that callers set. Both enums turn a string into a constant in the same way.
 */
package historyview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import couponmodel.CouponHistoryData;

/** A coupon row of the history list: date, time, title, where it was used, an arrow. */
public final class CouponHistoryItemView extends LinearLayout {

    /** Told of a coupon row; the row keeps it. */
    public interface OnCouponHistoryItemClickListener {
    }

    /** The channel the coupon was used in. */
    public enum ChannelType {
        Online, Offline, Unknown;

        /**
         * Matches whole names ignoring case, so "online" or "ONLINE" give Online. Null, an empty
         * string or any other text gives Unknown.
         */
        public static ChannelType from(String value) {
            for (ChannelType type : values()) {
                if (type.name().equalsIgnoreCase(value)) return type;
            }
            return Unknown;
        }
    }

    /** Where the coupon was used. */
    public enum UseSource {
        Web, iOSApp, AndroidApp, LocationWizard, Unknown;

        /**
         * Works like ChannelType.from: "androidapp" gives AndroidApp, but "Android" gives Unknown
         * because only whole names match.
         */
        public static UseSource from(String value) {
            for (UseSource source : values()) {
                if (source.name().equalsIgnoreCase(value)) return source;
            }
            return Unknown;
        }
    }

    public CouponHistoryData coupon;
    public OnCouponHistoryItemClickListener listener;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView sourceText;
    public final View arrowView;

    public CouponHistoryItemView(Context context) {
        super(context);
        // The layout must be inflated into this view first, so that the lookups below find its
        // children.
        inflate(context, com.torlanix.R.layout.coupon_history_item_view, this);
        dateText = findViewById(com.torlanix.R.id.tv_coupon_history_item_date);
        timeText = findViewById(com.torlanix.R.id.tv_coupon_history_item_time);
        titleText = findViewById(com.torlanix.R.id.tv_coupon_history_item_title);
        sourceText = findViewById(com.torlanix.R.id.tv_coupon_history_item_source);
        arrowView = findViewById(com.torlanix.R.id.iv_coupon_history_item_arrow);
    }

    public void setOnCouponHistoryItemClickListener(OnCouponHistoryItemClickListener listener) {
        this.listener = listener;
    }
}
