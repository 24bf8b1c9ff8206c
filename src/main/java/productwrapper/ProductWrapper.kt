package productwrapper

/** For cms.viewholder.CmsClickListener's grid branch: a product grid's cells. */
sealed class ProductWrapper {
    /** A product ([item]) at [position] of the grid. */
    class ProductItem(val item: Any?, val position: Int) : ProductWrapper()
}
