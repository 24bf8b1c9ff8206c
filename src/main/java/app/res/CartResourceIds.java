package app.res;

import com.torlanix.R;

/** View ids of the cart rows, the checkout rows and the offline-pay declarations, from the generated R. */
public final class CartResourceIds {
    public static int shoppingcart_head_item_img = R.id.shoppingcart_head_item_img;
    public static int shoppingcart_head_item_qty = R.id.shoppingcart_head_item_qty;
    public static int divider = R.id.divider;
    public static int custom_offline_pay_declaration_title = R.id.custom_offline_pay_declaration_title;
    public static int custom_offline_pay_declaration_content = R.id.custom_offline_pay_declaration_content;
    public static int custom_offline_pay_declaration_image = R.id.custom_offline_pay_declaration_image;
    public static int checkout_radio_container = R.id.checkout_radio_container;
    public static int checkout_radio_information = R.id.checkout_radio_information;
    public static int checkout_radio_clickable_info = R.id.checkout_radio_clickable_info;
    public static int checkout_radio_credit_card_brand_view = R.id.checkout_radio_credit_card_brand_view;
    public static int checkout_radio_btn = R.id.checkout_radio_btn;
    public static int checkout_radio_displayname = R.id.checkout_radio_displayname;
    public static int checkout_radio_display_tag = R.id.checkout_radio_display_tag;
    public static int checkout_radio_display_title = R.id.checkout_radio_display_title;
    public static int checkout_radio_promotion_wording = R.id.checkout_radio_promotion_wording;
    public static int checkout_radio_promotion_date = R.id.checkout_radio_promotion_date;
    public static int checkout_radio_tag_layout = R.id.checkout_radio_tag_layout;
    public static int checkout_promotion_ads_view = R.id.checkout_promotion_ads_view;
    public static int checkout_credit_card_promotion_item_title = R.id.checkout_credit_card_promotion_item_title;
    public static int checkout_radio_credit_card_promotion_view = R.id.checkout_radio_credit_card_promotion_view;
    public static int checkout_payment_channels = R.id.checkout_payment_channels;
    public static int radio_tag_text = R.id.radio_tag_text;
    public static int radio_tag_msg_text = R.id.radio_tag_msg_text;
}
