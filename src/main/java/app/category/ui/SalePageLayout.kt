package app.category.ui

/** How a sale-page item list lays out its products. */
object SalePageLayout {
    enum class Type { GRID, LIST }
}
