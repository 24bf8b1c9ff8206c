/*
 * Collects string resource ids for the e-coupon detail page in final static fields, read from the
 * generated R.
 */
package couponres;

import com.torlanix.R;

/** The coupon strings the e-coupon detail v2's states name. */
public final class CouponStrings {
    /**
     * Title and content of the usage range section.
     */
    public static final int detail_item_title_use_range = R.string.detail_item_title_use_range;
    public static final int detail_item_content_use_range = R.string.detail_item_content_use_range;
    public static final int detail_item_title_notice = R.string.detail_item_title_notice;
    /**
     * Notice texts: one for point exchange coupons, one for first-download coupons and a general
     * one.
     */
    public static final int detail_notice_pointexchagne = R.string.detail_notice_pointexchagne;
    public static final int detail_notice_firstdownload = R.string.detail_notice_firstdownload;
    public static final int detail_notice = R.string.detail_notice;
    /**
     * Status and prompt messages: all redeemed, point exchange, login to view details, confirm
     * offline use, and cancelled.
     */
    public static final int all_coupon_redeemed = R.string.all_coupon_redeemed;
    public static final int coupon_point_exchange_list_point_exchange = R.string.coupon_point_exchange_list_point_exchange;
    public static final int login_to_view_details = R.string.login_to_view_details;
    public static final int coupon_offline_dialog_confirm_use_msg = R.string.coupon_offline_dialog_confirm_use_msg;
    public static final int cancel_successed = R.string.cancel_successed;
}
