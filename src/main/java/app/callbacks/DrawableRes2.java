/*
 * Copies drawable resource ids from the generated R class into public static int fields. Each
 * field is assigned once, when the class is first initialized, so Java and Kotlin code can name a
 * drawable through this class.
 */
package app.callbacks;

/**
 * Drawable ids, taken from the generated R.
 */
public final class DrawableRes2 {
    /**
     * Each value is an R.drawable id, not an image; it has to be resolved through Resources or
     * ContextCompat.getDrawable to get the image.
     */
    public static int error_maintain = com.torlanix.R.drawable.error_maintain;
    public static int ic_cms_nodata = com.torlanix.R.drawable.ic_cms_nodata;
    public static int icon_fans_fb = com.torlanix.R.drawable.icon_fans_fb;
    public static int icon_delivery_creditcard = com.torlanix.R.drawable.icon_delivery_creditcard;
    public static int icon_delivery_staging = com.torlanix.R.drawable.icon_delivery_staging;
    public static int icon_delivery_zeropercent = com.torlanix.R.drawable.icon_delivery_zeropercent;
    public static int bg_nearby_retail_store_busy = com.torlanix.R.drawable.bg_nearby_retail_store_busy;
    public static int bg_no_retail_store_delivery_search_result = com.torlanix.R.drawable.bg_no_retail_store_delivery_search_result;
    public static int btn_item_soldout = com.torlanix.R.drawable.btn_item_soldout;
    public static int bg_shopping_price_hint = com.torlanix.R.drawable.bg_shopping_price_hint;
    /**
     * Because the fields are not final, they are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static int default_member_card = com.torlanix.R.drawable.default_member_card;
    public static int line_coupon = com.torlanix.R.drawable.line_coupon;
    public static int btn_disable_line_bind_positive_btn = com.torlanix.R.drawable.btn_disable_line_bind_positive_btn;
    public static int bg_round_dialog = com.torlanix.R.drawable.bg_round_dialog;
}
