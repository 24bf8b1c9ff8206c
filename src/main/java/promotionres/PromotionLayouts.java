package promotionres;

/** Promotion detail layouts, taken from the generated R. */
public final class PromotionLayouts {
    public static int promotion_detail_freegift_header_grid_item = com.torlanix.R.layout.promotion_detail_freegift_header_grid_item;
}
