package app.promotion.res;

/** (gap, m16) The promotion strings the merged click listeners show. */
public final class PromotionStrings {
    public static int promotion_mutually_exclusive_dialog_title = com.torlanix.R.string.promotion_mutually_exclusive_dialog_title;
    public static int promotion_mutually_exclusive_dialog_message = com.torlanix.R.string.promotion_mutually_exclusive_dialog_message;
}
