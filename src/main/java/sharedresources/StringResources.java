package sharedresources;

/** String ids the product page's promotion tags use, taken from the generated R. */
public final class StringResources {
    public static int promotion_member_loyalty = com.torlanix.R.string.promotion_member_loyalty;
}
