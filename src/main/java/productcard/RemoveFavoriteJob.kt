/*
 * Removes a product from favorites in the repository, then drops it from the view model's local
 * state and posts a cancel toast under productId.
 */
package productcard

import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import messages.ViewMessage
import app.callbacks.StringRes2

internal class RemoveFavoriteJob(
    private val logErrors: Boolean,
    private val state: ProductCardViewModel,
    private val productId: Int,
    private val groupId: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            state.repository.removeFavoriteProduct(productId)
            state.removeLocal(productId)
            val message = state.repository.context.getString(StringRes2.toast_favorite_cancel)
            state.messageChannel.send(productId, ViewMessage.Text(message))
        } catch (exception: Throwable) {
            // Any failure, including one after the repository call succeeded, sends the data-error
            // text keyed by groupId rather than productId.
            if (logErrors) {
                ErrorHandler.handleError(exception)
            }
            state.messageChannel.send(groupId, ViewMessage.Text(state.repository.getDataErrorMessage()))
        }
    }
}
