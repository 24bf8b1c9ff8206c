/*
 * Copies view ids from the generated R class into static fields, one per view, so the code for the
 * cart, checkout and offline-pay screens can look them up through one holder. The imported R and
 * the fully qualified name used further down refer to the same generated class, so both halves
 * read from one source. The fields are not final, so each value is read from R when the class
 * first loads and none is a compile-time constant; a Java switch cannot use them as case labels.
 */
package app.res;

import com.torlanix.R;

/** View ids of the cart rows, the checkout rows and the offline-pay declarations, from the generated R. */
public final class CartResourceIds {
    /**
     * The product card of a sale page: image, name, two price views and its add-to-cart button.
     */
    public static int sale_page_image = R.id.sale_page_image;
    public static int sale_page_name = R.id.sale_page_name;
    public static int product_card_price1 = R.id.product_card_price1;
    public static int product_card_price2 = R.id.product_card_price2;
    public static int product_card_add_to_shopping_cart = R.id.product_card_add_to_shopping_cart;
    /**
     * The cart head item's image and quantity.
     */
    public static int shoppingcart_head_item_img = R.id.shoppingcart_head_item_img;
    public static int shoppingcart_head_item_qty = R.id.shoppingcart_head_item_qty;
    public static int divider = R.id.divider;
    /**
     * Title, content and image of a custom offline-pay declaration.
     */
    public static int custom_offline_pay_declaration_title = R.id.custom_offline_pay_declaration_title;
    public static int custom_offline_pay_declaration_content = R.id.custom_offline_pay_declaration_content;
    public static int custom_offline_pay_declaration_image = R.id.custom_offline_pay_declaration_image;
    /**
     * The checkout radio row and the views inside it, from its container down to its tag layout.
     */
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
    /**
     * Promotion views shown with a checkout option, including the credit-card promotion title and
     * view.
     */
    public static int checkout_promotion_ads_view = R.id.checkout_promotion_ads_view;
    public static int checkout_credit_card_promotion_item_title = R.id.checkout_credit_card_promotion_item_title;
    public static int checkout_radio_credit_card_promotion_view = R.id.checkout_radio_credit_card_promotion_view;
    public static int checkout_payment_channels = R.id.checkout_payment_channels;
    /**
     * Text views of one radio tag and of its message.
     */
    public static int radio_tag_text = R.id.radio_tag_text;
    public static int radio_tag_msg_text = R.id.radio_tag_msg_text;
    // The cart rows and extras.
    public static int promotion_type_tag = com.torlanix.R.id.promotion_type_tag;
    /**
     * Together with promotion_type_tag above, these are the texts and divider of a cart promotion
     * row.
     */
    public static int promotion_description = com.torlanix.R.id.promotion_description;
    public static int promotion_sub_description = com.torlanix.R.id.promotion_sub_description;
    public static int promotion_hint = com.torlanix.R.id.promotion_hint;
    public static int promotion_divider = com.torlanix.R.id.promotion_divider;
    /**
     * Title and text of the regular-purchase dropdown.
     */
    public static int regular_purchase_dropdown_title = com.torlanix.R.id.regular_purchase_dropdown_title;
    public static int regular_purchase_dropdown_text = com.torlanix.R.id.regular_purchase_dropdown_text;
    public static int exclude_cytero_text = com.torlanix.R.id.exclude_cytero_text;
    /**
     * A product image with its mask view and the mask's text.
     */
    public static int productImage = com.torlanix.R.id.productImage;
    public static int productImageMask = com.torlanix.R.id.productImageMask;
    public static int productImageMaskText = com.torlanix.R.id.productImageMaskText;
    public static int qtyText = com.torlanix.R.id.qtyText;
    public static int titleText = com.torlanix.R.id.titleText;
    public static int hintText = com.torlanix.R.id.hintText;
    public static int cancelButton = com.torlanix.R.id.cancelButton;
    public static int item_payment = com.torlanix.R.id.item_payment;
    /**
     * Title, list and close button of the cart's dropdown dialog.
     */
    public static int shoppingcart_dropdown_dialog_title = com.torlanix.R.id.shoppingcart_dropdown_dialog_title;
    public static int shoppingcart_dropdown_dialog_list = com.torlanix.R.id.shoppingcart_dropdown_dialog_list;
    public static int shoppingcart_dropdown_dialog_close = com.torlanix.R.id.shoppingcart_dropdown_dialog_close;
    /**
     * The overseas shipping item and its divider, then the footer's shipping layout and the sheet
     * dialog.
     */
    public static int overseaShippingItem = com.torlanix.R.id.overseaShippingItem;
    public static int overseaShippingItemDivider = com.torlanix.R.id.overseaShippingItemDivider;
    public static int footer_shipping_layout = com.torlanix.R.id.footer_shipping_layout;
    public static int overseaSheetDialog = com.torlanix.R.id.overseaSheetDialog;
    /**
     * The cart footer, its total payment view, the two overseas icons, and the shipping area's
     * title and value.
     */
    public static int shopping_cart_footer_layout = com.torlanix.R.id.shopping_cart_footer_layout;
    public static int footer_total_payment = com.torlanix.R.id.footer_total_payment;
    public static int icon_overseas_open_sheet = com.torlanix.R.id.icon_overseas_open_sheet;
    public static int icon_overseas = com.torlanix.R.id.icon_overseas;
    public static int footer_shipping_area_title = com.torlanix.R.id.footer_shipping_area_title;
    public static int footer_shipping_area = com.torlanix.R.id.footer_shipping_area;
    /**
     * The scrim view is the last id in the list.
     */
    public static int scrimView = com.torlanix.R.id.scrimView;
}
