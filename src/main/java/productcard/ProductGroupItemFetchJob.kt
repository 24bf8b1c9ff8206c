/*
 * Fetches a product's info within a group and reports the outcome through the view model's
 * channels, keyed by an id.
 */
package productcard

import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import messages.ViewMessage

internal class ProductGroupItemFetchJob(
    private val logErrors: Boolean,
    private val state: ProductCardViewModel,
    private val productId: Int,
    private val groupId: Int,
    private val fallbackMessageId: Int,
) {
    /**
     * A null result sends the data-error text under productId. A thrown error is logged only when
     * logErrors is set, and it sends the same text under fallbackMessageId instead.
     */
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val info = state.repository.getProductInfoWithoutTalmeRia(productId, groupId)
            if (info != null) {
                state.clickInfoChannel.send(productId, info)
            } else {
                state.messageChannel.send(productId, ViewMessage.Text(state.repository.getDataErrorMessage()))
            }
        } catch (exception: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(exception)
            }
            state.messageChannel.send(fallbackMessageId, ViewMessage.Text(state.repository.getDataErrorMessage()))
        }
    }
}
