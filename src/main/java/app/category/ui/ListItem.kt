package app.category.ui

/** A row of a sale-page item list ([SalePageItemList]); [type] is the adapter's view type. */
interface ListItem<T> {
    val type: Int
}
