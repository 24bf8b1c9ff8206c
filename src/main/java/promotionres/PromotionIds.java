/*
 * Static fields copy view ids from the generated R class, so promotion detail code reads them
 * through this one class.
 */
package promotionres;

/** Promotion detail view ids, taken from the generated R. */
public final class PromotionIds {
    /**
     * Fields are not final: each holds the R value it got at class load, and any assignment
     * changes it for every reader.
     */
    public static int header = com.torlanix.R.id.header;
    public static int promotion_detail_freegift_header_grid_title = com.torlanix.R.id.promotion_detail_freegift_header_grid_title;
    public static int promotion_detail_freegift_header_grid_img = com.torlanix.R.id.promotion_detail_freegift_header_grid_img;
    public static int promotion_detail_freegift_header_grid_mask = com.torlanix.R.id.promotion_detail_freegift_header_grid_mask;
    public static int promote_detail_sold_out_mask_view = com.torlanix.R.id.promote_detail_sold_out_mask_view;
}
