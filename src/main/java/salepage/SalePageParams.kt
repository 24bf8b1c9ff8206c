package salepage

import app.salepage.filter.ProductBrandFilter
import telremex.PagingState

/** What one read of a category's list asks for: the category, its order, its filter, whether the header shows. */
data class SalePageParams(
    val categoryId: Int,
    val pagingState: PagingState?,
    val isHeaderVisible: Boolean,
    val filter: ProductBrandFilter = ProductBrandFilter(),
    val locationId: Int? = null,
    /** The PX page's service type ([service.ServiceType.value]) the query sends; null: none. */
    val serviceType: String? = null,
)
