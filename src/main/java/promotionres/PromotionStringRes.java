/*
 * Static fields copy string ids from the generated R class for the promotion pages' titles and
 * discount-ended texts.
 */
package promotionres;

/**
 * Promotion page strings, taken from the generated R.
 */
public final class PromotionStringRes {
    /**
     * Fields are not final, so an assignment changes the id everywhere it is read.
     */
    public static int strings_promote_promote_activity_title = com.torlanix.R.string.strings_promote_promote_activity_title;
    public static int strings_promote_reward_points_activity_title = com.torlanix.R.string.strings_promote_reward_points_activity_title;
    public static int strings_promotion_discount_is_end = com.torlanix.R.string.strings_promotion_discount_is_end;
    public static int strings_promotion_discount_click_back_to_previous_page = com.torlanix.R.string.strings_promotion_discount_click_back_to_previous_page;
}
