/*
 * Copies the layout resource ids of the product page's first screen from the generated R class
 * into static fields, so code in the appcore package can name them without importing that R. Each
 * field takes R's value when AppLayout is first loaded and is not final, so code that assigns to
 * one changes what every later reader gets.
 */
package appcore;

/**
 * Layouts of the product page's first screen, taken from the generated R.
 */
public final class AppLayout {
    /**
     * The fragment's own layout; the fields after it are the view holder layouts, one R entry
     * each.
     */
    public static int fragment_product_first_screen = com.torlanix.R.layout.fragment_product_first_screen;
    public static int viewholder_product_pager = com.torlanix.R.layout.viewholder_product_pager;
    public static int viewholder_product_options_bar = com.torlanix.R.layout.viewholder_product_options_bar;
    /**
     * The applicable-activity block uses three separate layouts (header, detail rows, footer), so
     * a change to one of them leaves the other two as they are.
     */
    public static int viewholder_product_applicable_activity_header = com.torlanix.R.layout.viewholder_product_applicable_activity_header;
    public static int viewholder_product_applicable_activity_detail = com.torlanix.R.layout.viewholder_product_applicable_activity_detail;
    public static int viewholder_product_applicable_activity_footer = com.torlanix.R.layout.viewholder_product_applicable_activity_footer;
    public static int viewholder_product_delivery = com.torlanix.R.layout.viewholder_product_delivery;
    public static int viewholder_product_ad = com.torlanix.R.layout.viewholder_product_ad;
    public static int viewholder_product_brand_tag = com.torlanix.R.layout.viewholder_product_brand_tag;
    public static int viewholder_product_simple_header = com.torlanix.R.layout.viewholder_product_simple_header;
    public static int viewholder_product_dotted_textview = com.torlanix.R.layout.viewholder_product_dotted_textview;
    public static int viewholder_product_board_module = com.torlanix.R.layout.viewholder_product_board_module;
    public static int viewholder_product_smart_tag_module = com.torlanix.R.layout.viewholder_product_smart_tag_module;
    public static int viewholder_product_recommend_product = com.torlanix.R.layout.viewholder_product_recommend_product;
    public static int viewholder_product_please_pull_up = com.torlanix.R.layout.viewholder_product_please_pull_up;
    public static int viewholder_product_empty = com.torlanix.R.layout.viewholder_product_empty;
    public static int viewholder_product_staff_board_related_works = com.torlanix.R.layout.viewholder_product_staff_board_related_works;
}
