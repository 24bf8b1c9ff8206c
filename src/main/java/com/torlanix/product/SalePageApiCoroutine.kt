/*
 * Loads one sale page and publishes either a combined result or an error on the view model. The
 * steps run in order. It clears the related-product cache and fetches the sale page. It then
 * fetches third-party info using the current settings, and after that the member collection ids,
 * which it stores in the related-product data source. Finally it assembles an
 * OnSalePageRequestFinished and asks the view model for recommendations. Any exception skips the
 * remaining steps and goes to the error path.
 */
package com.torlanix.product

import com.torlanix.data.model.salepagev2info.SalePageWrapper
import app.shopconfig.AppConfig
import app.member.MemberCollectionIdsFetcher as ListingFetcher
import rx.handleError
import app.util.AppLogger
import kotlinx.coroutines.CancellationException

class SalePageApiCoroutine(
    private val logErrors: Boolean,
    private val viewModel: ProductPageViewModel,
    private val salePageId: Int,
    private val salePageType: String
) {
    suspend fun run() {
        try {
            // Cleared first, so the cache is empty even when the fetch below throws.
            viewModel.salePageRepo.relateProductDataSource.productMap.clear()

            val salePageDataHolder =
                viewModel.salePageRepo.fetchSalePage(salePageId, salePageType)

            val flag = AppConfig.getSettings().flag
            val isMemberLogin = AppConfig.getSettings().isMemberLogin()
            val salePageThirdPartyInfo =
                viewModel.salePageRepo.fetchThirdPartyInfo(
                    salePageId,
                    salePageType,
                    flag,
                    isMemberLogin
                )

            val memberCollectionIds = ListingFetcher().fetch()

            // Save data to relatedProductDataSource
            viewModel.salePageRepo.relateProductDataSource.apply {
                // The list is replaced rather than appended to, so repeated runs keep only the
                // latest ids.
                itemList.clear()
                itemList.addAll(memberCollectionIds)
            }


            val onSalePageRequestFinished = OnSalePageRequestFinished(
                salePageWrapper = SalePageWrapper(
                    salePageV2Info = salePageDataHolder.salePageV2Info,
                    salePageRealTimeData = salePageDataHolder.salePageRealTimeData
                ),
                layoutTemplateTitles = salePageDataHolder.layoutTemplateDataList,
                salePageHotList = salePageDataHolder.salePageHotList,
                staffBoardRelatedWorks = salePageThirdPartyInfo.staffBoardRelatedWorks,
                smartTagInfo = salePageThirdPartyInfo.smartTagInfo,
                salePageReviewPreview = salePageDataHolder.salePageReviewPreview,
                additionalInfo = salePageDataHolder.salePageAdditionalInfo,
                stockQty = salePageDataHolder.stockQty,
                regularOrder = salePageDataHolder.salePageRegularOrder,
                welneRexList = salePageDataHolder.salePageWelneRex?.run {
                    // A parent is inserted at index 0 of a copy of the children; without a parent
                    // the children are used as they are. A missing WelneRex gives an empty list.
                    // Example: parent P with children [A, B] gives [P, A, B].
                    parent?.let { parent ->
                        children.toMutableList().apply { add(0, parent) }
                    } ?: children
                } ?: listOf(),
                relatedBrandList = salePageDataHolder.salePageRelatedBrands,
                memberCollectionIds = memberCollectionIds,
                salePageListingAdditionalInfo = salePageDataHolder.salePageListingAdditionalInfo,
                specChartViewData = salePageDataHolder.specChartViewData
            )

            // If fetchRecommendationProducts below throws, an error is published as well, after
            // this result.
            viewModel.salePageResultLiveData.value = onSalePageRequestFinished

            viewModel.fetchRecommendationProducts(salePageDataHolder)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops rather than posting an error.
            if (throwable is CancellationException) throw throwable
            if (logErrors) {
                throwable.handleError()
            }
            AppLogger.getInstance().logError(throwable)
            // The raw exception message, possibly null, becomes the display code.
            val errorMessage = throwable.message
            viewModel.salePageErrorLiveData.value =
                    OnSalePageInfoError(errorDisplayCode = errorMessage)
        }
    }
}
