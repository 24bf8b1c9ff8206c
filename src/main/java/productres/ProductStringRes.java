package productres;

/**
 * String ids of the product page's texts, taken from the generated R.
 */
public final class ProductStringRes {
    public static int product_related_category = com.torlanix.R.string.product_related_category;
}
