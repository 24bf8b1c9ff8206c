/*
 * Serves a positional paged list of items, loading on the given coroutine scope. loadInitial
 * builds the first page: an optional category promotion item, then an optional layout template
 * item, then product cards. loadRange fetches later product cards by offset. It subtracts the
 * count of those leading non-product items from the list position, and it depends on card
 * attributes cached by loadInitial. Header, loading and initial-loading state, plus an error flag,
 * are posted for observers as the loads run.
 */
package product

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import app.cart.viewmodel.ProductItem
import productcard.ProductCardAttributes
import salepage.SalePageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.livedata2.WritableQtyProperty
import telremex.PagingState

class TelreMexDataSource(
    private val scope: CoroutineScope,
    private val repo: PxTelreMexRepository,
    private val telreMexParams: SalePageParams,
) : PositionalDataSource<TelreMexItem<*>>() {

    /**
     * Cached from the initial result; until it is set, loadRange returns without calling its
     * callback.
     */
    private var productCardAttributes: ProductCardAttributes? = null

    /**
     * Counts layout template items placed ahead of the product cards; loadRange subtracts it so
     * list positions map to product offsets.
     */
    private var loadedItemCount = 0
    /**
     * Is 1 when a promotion item leads the first page, otherwise 0; it is also subtracted in
     * loadRange.
     */
    private var promotionItemCount = 0
    /**
     * Becomes nonzero once an EmptyItem has been delivered; after that, loadRange skips the
     * repository and returns empty lists.
     */
    private var emptyItemSent = 0

    private val _headerState: WritableQtyProperty<DrawableResources> =
        WritableQtyProperty(DrawableResources(telreMexParams.pagingState, telreMexParams.isHeaderVisible))
    val headerStateView: WritableQtyProperty<DrawableResources> = _headerState

    private val _loadingState: WritableQtyProperty<Boolean> =
        WritableQtyProperty(false)
    val loadingStateView: WritableQtyProperty<Boolean> = _loadingState

    private val _initialLoadingState: WritableQtyProperty<Boolean> =
        WritableQtyProperty(false)
    val initialLoadingStateView: WritableQtyProperty<Boolean> = _initialLoadingState

    val errorState = MutableLiveData(false)

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TelreMexItem<*>>) {
        // Set before the coroutine starts and cleared in finally, whether the load succeeds, fails
        // or returns null.
        _initialLoadingState.postValue(true)
        scope.launch {
            try {
                // When the repository returns null, no page is delivered and only the
                // initial-loading flag is reset.
                val result = repo.getTelreMexResult(params.pageSize, telreMexParams)
                result?.let { result ->
                    val salePages = result.salePages
                    // True when the first page has no sale pages; failures also set it true.
                    _loadingState.postValue(salePages.isEmpty())
                    val categoryInfo = result.categoryInfo
                    // The header state is rebuilt from the category's paging token, and keeps the
                    // visibility flag from the params.
                    _headerState.postValue(DrawableResources(PagingState.fromString(categoryInfo?.pagingToken), telreMexParams.isHeaderVisible))
                    productCardAttributes = result.productCardAttributes
                    val categoryId = telreMexParams.categoryId

                    // Add the first layout template only when a category is given.
                    val layoutTemplateItemList = if (categoryId == 0) listOf()
                    else {
                        // Only the first layout template is used; any others in the result are
                        // ignored.
                        buildList {
                            result.layoutTemplateData.firstOrNull()?.let {
                                add(TelreMexItem.LayoutTemplateItem(it))
                            }
                        }
                    }

                    // Add sale page items.
                    val productCardItemList = salePages.map {
                        TelreMexItem.ProductCardItem(ProductItem.create(it, result.productCardAttributes))
                    }

                    // Promotions are wrapped with the category id. For example, one promotion, one
                    // layout template and 20 cards give a page of 22 items, with
                    // promotionItemCount 1 and loadedItemCount 1.
                    result.categoryPromotion
                        .let { CategoryWithPromotions(categoryId, it) }
                        .let { TelreMexItem.CategoryPromotionItem(it) }
                        .also { telreMexItem ->
                            buildList {
                                // The promotion item is added only when it holds promotions, so an
                                // empty list leaves no row and resets the count.
                                if (telreMexItem.value.categoryPromotions.isNotEmpty()) {
                                    add(telreMexItem)
                                    promotionItemCount++
                                } else {
                                    promotionItemCount = 0
                                }
                                // The page is delivered at position 0, with its own size as the
                                // total count.
                                addAll(layoutTemplateItemList)
                                loadedItemCount += layoutTemplateItemList.size
                                addAll(productCardItemList)
                            }.also { callback.onResult(it, 0, it.size) }
                        }
                }
            } catch (e: Exception) {
                // A failed first load marks the list as empty and raises the error flag.
                _loadingState.postValue(true)
                errorState.postValue(true)
            } finally {
                _initialLoadingState.postValue(false)
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TelreMexItem<*>>) {
        scope.launch {
            try {
                val productCardAttributes = productCardAttributes ?: return@launch
                val productCardItemList: List<TelreMexItem.ProductCardItem> =
                    if (emptyItemSent != 0) listOf()
                    else {
                        // Continuing the example, a startPosition of 22 minus 1 layout item minus
                        // 1 promotion item asks the repository for offset 20.
                        val position = params.startPosition - loadedItemCount - promotionItemCount
                        repo.getTelreMexPaging(
                            position, params.loadSize, telreMexParams
                        ).map { TelreMexItem.ProductCardItem(ProductItem.create(it, productCardAttributes)) }
                    }
                // The first empty fetch is turned into a single EmptyItem row instead of an empty
                // result.
                if (productCardItemList.isEmpty() && emptyItemSent == 0) {
                    /**
                     * Send TelreMexItem.EmptyItem instead of an empty productCardItemList.
                     * The empty item is sent only once.
                     */
                    emptyItemSent += 1
                    callback.onResult(listOf(TelreMexItem.EmptyItem(Unit)))
                } else {
                    callback.onResult(productCardItemList)
                }
            } catch (e: Exception) {
                // On failure only the error flag is set, and the callback is not called.
                errorState.postValue(true)
            }
        }
    }
}
