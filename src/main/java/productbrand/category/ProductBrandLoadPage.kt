package productbrand.category

import kotlinx.coroutines.CoroutineScope

/** Loads the brand page's next page ([reset] or [categoryId] as the caller gives them; unused here). */
class ProductBrandLoadPage(
    private val reset: Boolean,
    private val categoryId: Int?,
    private val viewModel: ProductBrandViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMore()
    }
}
