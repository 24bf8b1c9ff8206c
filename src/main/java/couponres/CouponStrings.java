package couponres;

import com.torlanix.R;

/** The coupon strings the e-coupon detail v2's states name. */
public final class CouponStrings {
    public static final int detail_item_title_use_range = R.string.detail_item_title_use_range;
    public static final int detail_item_content_use_range = R.string.detail_item_content_use_range;
    public static final int detail_item_title_notice = R.string.detail_item_title_notice;
    public static final int detail_notice_pointexchagne = R.string.detail_notice_pointexchagne;
}
