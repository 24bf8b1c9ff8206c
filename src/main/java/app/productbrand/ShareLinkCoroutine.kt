/*
 * Builds a share link from the given title, resolves it through LinkResolver and publishes the
 * resulting ShareIntent to the view model's shareData.
 */
package app.productbrand

import app.rx.ErrorHandler

import link.LinkRequest
import link.LinkResolver

import share.ShareIntent
import share.Shareable

class ShareLinkCoroutine(
    private val showErrors: Boolean,
    private val shareUrl: String,
    private val viewModel: BrandListViewModel
) {

    suspend operator fun invoke() {
        try {
            val builder = Shareable.Builder()
            builder.title = shareUrl
            val link: String = builder.createLink()
            // The null and 6 arguments are passed to LinkRequest as they stand.
            val request = LinkRequest(link, null, 6)
            val result = LinkResolver.resolve(request)
            val share = ShareIntent()
            share.title = builder.title()
            share.link = result
            // Reached only if the link resolves; on any exception shareData keeps its old value.
            viewModel.shareData.value = share
        } catch (ex: Throwable) {
            if (showErrors)
                ErrorHandler.handleError(ex)
        }
    }
}
