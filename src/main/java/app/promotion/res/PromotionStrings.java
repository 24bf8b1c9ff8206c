package app.promotion.res;

/** Issue #22: the promotion description's lines (app.router.PromotionDescriptionFormatter), from the generated R. */
public final class PromotionStrings {
    public static int strings_promote_total_qty_discount_price = com.torlanix.R.string.strings_promote_total_qty_discount_price;
    public static int strings_promote_total_qty_discount_rate = com.torlanix.R.string.strings_promote_total_qty_discount_rate;
    public static int strings_promote_total_price_discount_price = com.torlanix.R.string.strings_promote_total_price_discount_price;
    public static int strings_promote_total_price_discount_rate = com.torlanix.R.string.strings_promote_total_price_discount_rate;
    public static int strings_promote_one_dollar_discount_rate = com.torlanix.R.string.strings_promote_one_dollar_discount_rate;
}
