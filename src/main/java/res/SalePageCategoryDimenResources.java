package res;

/**
 * Dimensions of the sale-page rows, taken from the generated R.
 */
public final class SalePageCategoryDimenResources {
    public static int mmiddle_space = com.torlanix.R.dimen.mmiddle_space;
}
