package app.category.ui

/** How a sale-page item list lays out its products (issue #17 gap). */
object SalePageLayout {
    enum class Type { GRID, LIST }
}
