/*
 * Fetches additional info for a shop and app and emits its prompt message, or an empty string when
 * data, prompt or message is null.
 */
package app.promotion.discount

import android.view.View
import androidx.lifecycle.LiveDataScope
import api.coroutines.PromotionApi
import app.rx.ErrorHandler

suspend fun LiveDataScope<String>.showRegionDialogCoroutine(
    showErrors: Boolean,
    shopId: Int,
    appId: Int,
    layoutInflater: View
) {
    try {
        val responseMessage =
            PromotionApi.getAdditionalInfo(
                shopId,
                appId
            )
                .data?.prompt?.message
        emit(responseMessage ?: "")
    } catch (error: Throwable) {
        // On failure nothing is emitted.
        if (showErrors) ErrorHandler.handleError(error)
    } finally {
        // The view is hidden on success and on failure alike.
        layoutInflater.visibility = View.GONE
    }
}
