package query

import app.salepage.filter.ProductBrandFilter

/** A category list read: the first page, or the next one, of [category] under [filter]. */
sealed class SalePageRequest(val filter: ProductBrandFilter, val category: Int) {
    class First(filter: ProductBrandFilter, category: Int) : SalePageRequest(filter, category)
    class Next(filter: ProductBrandFilter, category: Int) : SalePageRequest(filter, category)
}
