/*
 * Re-exposes seven string resource ids from the generated R as static fields, so the promotion
 * description and the cannot-combine dialog reach them through one class. The fields are not
 * final, so each value is read from R when the class first loads.
 */
package app.promotion.res;

/** The promotion description's lines (app.router.PromotionDescriptionFormatter) and the merged click listeners' dialog, from the generated R. */
public final class PromotionStrings {
    /**
     * Five description formats follow: total quantity or total price, each with a price or a rate
     * reward, then the one-dollar rate.
     */
    public static int strings_promote_total_qty_discount_price = com.torlanix.R.string.strings_promote_total_qty_discount_price;
    public static int strings_promote_total_qty_discount_rate = com.torlanix.R.string.strings_promote_total_qty_discount_rate;
    public static int strings_promote_total_price_discount_price = com.torlanix.R.string.strings_promote_total_price_discount_price;
    public static int strings_promote_total_price_discount_rate = com.torlanix.R.string.strings_promote_total_price_discount_rate;
    public static int strings_promote_one_dollar_discount_rate = com.torlanix.R.string.strings_promote_one_dollar_discount_rate;
    /**
     * Title, then message, of the cannot-combine dialog.
     */
    public static int promotion_mutually_exclusive_dialog_title = com.torlanix.R.string.promotion_mutually_exclusive_dialog_title;
    public static int promotion_mutually_exclusive_dialog_message = com.torlanix.R.string.promotion_mutually_exclusive_dialog_message;
}
