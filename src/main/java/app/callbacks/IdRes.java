/*
 * Holds view ids from the generated R class in public static int fields. Each one is copied from
 * R.id once, when the class is first initialized, so code can name a view through this class.
 */
package app.callbacks;

/**
 * View ids of the product cards' layouts, taken from the generated R.
 */
public final class IdRes {
    /**
     * Because the fields are not final, they are not compile-time constants; compare them with if
     * or when rather than using them as switch case labels.
     */
    public static int product_card_title = com.torlanix.R.id.product_card_title;
    public static int layout_product_activity_recyclerview = com.torlanix.R.id.layout_product_activity_recyclerview;
    public static int product_card_product_img = com.torlanix.R.id.product_card_product_img;
    public static int product_card_suggest_price = com.torlanix.R.id.product_card_suggest_price;
    public static int product_card_price = com.torlanix.R.id.product_card_price;
    public static int product_card_fav_button = com.torlanix.R.id.product_card_fav_button;
    public static int product_card_add_to_shopping_cart = com.torlanix.R.id.product_card_add_to_shopping_cart;
    public static int product_card_soldout_cover = com.torlanix.R.id.product_card_soldout_cover;
    public static int product_card_comingsoon_label = com.torlanix.R.id.product_card_comingsoon_label;
    public static int product_card_sold_out_text = com.torlanix.R.id.product_card_sold_out_text;
    public static int recommend_b_title = com.torlanix.R.id.recommend_b_title;
    public static int copy_right = com.torlanix.R.id.copy_right;

    /**
     * text_view and copy_right keep R's names as they stand. Only the R.id reference on the right
     * decides the value.
     */
    public static int text_view = com.torlanix.R.id.text_view;
    // Product cards of the PX category list
    public static int product_card_nearby_stocks = com.torlanix.R.id.product_card_nearby_stocks;
    public static int product_cart_qty_control_view = com.torlanix.R.id.product_cart_qty_control_view;
}
