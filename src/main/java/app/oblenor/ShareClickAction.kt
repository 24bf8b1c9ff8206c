/*
 * Builds a share link from the view model's shop, order type, category and sort type, shortens it
 * through ShortLinkService, and sets shareIntent with the short URL and the category.
 */
package app.oblenor

import app.rx.ErrorHandler
import share.ShareIntent
import share.Shareable
import shortlink.ShortLinkService
import shortlink.ShortLinkRequest
import kotlin.coroutines.cancellation.CancellationException

data class ShareClickAction(
    private val reportErrors: Boolean,
    private val viewModel: BrandTelreMexViewModel
) {
    suspend operator fun invoke() {
        try {
            val shopId = viewModel.shopId
            // This is null when pagingState has no value.
            val orderTypeApi = viewModel.pagingState.value?.orderType
            val categoryId = viewModel.categoryState.value.categoryId
            val viewMode = viewModel.sortType.value.toInt()
            val link = Shareable.LinkRequest().apply {
                this.shopId = shopId
                orderType = orderTypeApi
                this.categoryId = categoryId
                this.viewMode = viewMode
            }.createLink()
            val shortLink = ShortLinkService.getShortLink(ShortLinkRequest(link))
            viewModel.shareIntent.value = ShareIntent().also {
                it.categoryId = categoryId
                it.url = shortLink
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine ends as usual. Other errors are swallowed
            // and reported only when reportErrors is set.
            if (e is CancellationException) throw e
            if (reportErrors) {
                ErrorHandler.handleError(e)
            }
        }
    }
}
