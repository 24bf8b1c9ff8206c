/*
 * Holds a flat table of named int values, one per field, named after backgrounds, icons, dividers
 * and similar drawable items for cart, coupon, checkbox and card views. There are no methods, so
 * other code reads each field directly by name. The values rise in declaration order, and no two
 * fields share a value.
 */
package app.res;

/**
 * The class is final so it cannot be subclassed, but it still has an implicit public constructor,
 * so instances can be created even though every member is static.
 */
public final class DrawableIds {
    /**
     * Each field is static but not final, so none is a compile-time constant. Callers read the
     * current value at run time instead of having it copied into their own code, and any code can
     * reassign it.
     */
    public static int bg_add_to_car_active = 2131230871;
    public static int bg_add_to_car_normal = 2131230872;
    public static int bg_coupon_keyin = 2131230894;
    public static int bg_coupon_selecotr_item_alarm = 2131230898;
    public static int bg_line_dash = 2131230933;
    /**
     * From here through bg_shoppingcart_regular_purchase_dropdown_enable the values are
     * consecutive, running from 2131231032 to 2131231044 in steps of one.
     */
    public static int bg_shoppingcart_add_to_cart_btn = 2131231032;
    public static int bg_shoppingcart_checkout_tag = 2131231033;
    public static int bg_shoppingcart_delivery_radio_group = 2131231034;
    public static int bg_shoppingcart_designate_not_selected_button = 2131231035;
    public static int bg_shoppingcart_designate_payment_promotion = 2131231036;
    public static int bg_shoppingcart_designate_payment_promotion_selected = 2131231037;
    public static int bg_shoppingcart_designate_selected_button = 2131231038;
    public static int bg_shoppingcart_input_loyalty_point = 2131231039;
    public static int bg_shoppingcart_preview_product_mask = 2131231040;
    public static int bg_shoppingcart_preview_type_item = 2131231041;
    public static int bg_shoppingcart_regular_purchase_dropdown = 2131231042;
    public static int bg_shoppingcart_regular_purchase_dropdown_disable = 2131231043;
    public static int bg_shoppingcart_regular_purchase_dropdown_enable = 2131231044;
    public static int divider_shoppingcart_delivery = 2131231222;
    public static int ic_icon_coupon_info = 2131231345;
    public static int ic_icon_dropdown_oversea = 2131231350;
    public static int ic_icon_quiz_shoppingcar_grey = 2131231362;
    public static int icon_bank_channel_default = 2131231401;
    public static int icon_bonus_point = 2131231403;
    public static int icon_bonus_point_checked = 2131231404;
    public static int icon_bonus_point_disabled = 2131231405;
    public static int icon_bonus_point_uncheck = 2131231406;
    public static int icon_cart_cytero = 2131231416;
    public static int icon_cart_snowflake = 2131231419;
    /**
     * The five card-brand entries are also consecutive, running from 2131231465 to 2131231469.
     */
    public static int icon_creditcard_brand_ae = 2131231465;
    public static int icon_creditcard_brand_jcb = 2131231466;
    public static int icon_creditcard_brand_master = 2131231467;
    public static int icon_creditcard_brand_union = 2131231468;
    public static int icon_creditcard_brand_visa = 2131231469;
    public static int icon_gift = 2131231504;
    public static int icon_new_checkbox_default = 2131231541;
    public static int icon_new_checkbox_disabled = 2131231542;
    public static int icon_new_checkbox_selected = 2131231543;
    public static int question_icon = 2131231762;
    public static int shipping_bg_radio_detail_tag = 2131231780;
    public static int shipping_bg_radio_is_lowest = 2131231781;
    public static int shoppingcart_display_background = 2131231783;
    public static int shoppingcart_my_salepage_line = 2131231784;
    public static int shoppingcart_promotion_info_background = 2131231785;
}
