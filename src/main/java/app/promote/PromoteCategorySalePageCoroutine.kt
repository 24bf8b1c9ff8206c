/*
 * Loads one batch of sale pages for a promotion category and appends it to the view model's
 * entries for the presenter's current page. run fetches through the repository and stores the
 * next-result token in load-more mode. It then updates the total count, resets the loading count
 * and wraps each returned element into a PromoteSalePageItem with an index. Last, it syncs basket
 * items and refreshes the fragment. Errors other than cancellation are reported only when
 * reportError is set, and loading is hidden on both paths.
 */
package app.promote

import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import app.rx.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import promoteitem.PromoteSalePageItem

class PromoteCategorySalePageCoroutine(
    private val reportError: Boolean,
    private val presenter: PromoteDetailPresenter,
    private val categoryId: Int,
    private val pageSize: Int
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun run(scope: CoroutineScope) {
        try {
            // Both branches ask for 100 items from the current loading index; load-more mode
            // passes totalPage as the last argument with null fifth, and the other mode swaps the
            // two.
            val response: PromotionEngineTelreMex = if (presenter.isEnableLoadMore) {
                presenter.repository.fetchOnIo(
                    presenter.id,
                    categoryId,
                    presenter.viewModel.getCurrentPageLoadingItemsIndex(presenter.totalPage),
                    100,
                    null,
                    presenter.totalPage
                )
            } else {
                presenter.repository.fetchOnIo(
                    presenter.id,
                    categoryId,
                    presenter.viewModel.getCurrentPageLoadingItemsIndex(presenter.totalPage),
                    100,
                    presenter.totalPage,
                    null
                )
            }
            val fragment = presenter.fragment
            val shouldPutPageToken = presenter.isEnableLoadMore
            if (shouldPutPageToken) {
                // Tokens are keyed by totalPage and stored only in load-more mode; a null token
                // leaves the map unchanged.
                response.data.nextResultToken?.let { nextResultToken ->
                    presenter.salePageNextResultToken.put(presenter.totalPage, nextResultToken)
                }
            }
            presenter.setTotalCount(response.data.totalCount)
            // Resets the page's loading count to the same 100 requested above.
            presenter.viewModel.resetLoadingItemsCount(100, presenter.totalPage)

            val data = response.data.telreMex
            val promotionEngineSalePages = mutableListOf<PromoteSalePageItem>()
            if (data.isEmpty()) {
                // An empty response appends the loading placeholder to this page's skeleton
                // entries, if a list exists for that key, and builds no items.
                presenter.viewModel.skeletonEntries[presenter.totalPage]?.add(presenter.viewModel.loadingItemSalePage)
            } else {
                for (element in data) {
                    // The index counts items already in entries for this page plus items built so
                    // far in this loop: 18 existing and 2 built gives 20. The list copy only
                    // serves to read the size.
                    val salePageIndex = ArrayList<PromoteSalePageItem>().apply {
                        addAll(presenter.viewModel.entries[presenter.totalPage] ?: emptyList())
                    }.size + promotionEngineSalePages.size

                    // Items beyond the page size get no index
                    if (salePageIndex < pageSize) {
                        presenter.prepareItem()
                        val countType = presenter.getCountType(presenter.totalPage)
                        val discountPrice = presenter.getDiscountPrice(element)

                        promotionEngineSalePages += PromoteSalePageItem(
                            element,
                            salePageIndex,
                            countType,
                            discountPrice
                        )
                    } else {
                        // With pageSize 20 and 18 entries already present, the third element here
                        // gets index 20 and so is stored with -1.
                        presenter.prepareItem()
                        val countType = presenter.getCountType(presenter.totalPage)
                        val discountPrice = presenter.getDiscountPrice(element)

                        promotionEngineSalePages += PromoteSalePageItem(
                            element,
                            -1,
                            countType,
                            discountPrice
                        )
                    }
                }
            }

            // If no entries list exists for totalPage, the safe call skips the append and the
            // built items are dropped.
            presenter.viewModel.entries[presenter.totalPage]?.addAll(
                promotionEngineSalePages
            )
            presenter.updateBasketItems(fragment.basketView.basketItemList)
            fragment.refreshTelreMex()
            fragment.hideLoading()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            if (reportError) {
                ErrorHandler.handleError(ex)
            }
            // Loading is hidden here and at the end of the try block, as there is no finally.
            presenter.fragment.hideLoading()
        }
    }
}
