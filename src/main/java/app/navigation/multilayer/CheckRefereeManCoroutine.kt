/*
 * Fetches the custom sidebar list for the stored guid and publishes it, with both flags, as the
 * referee state, but only when the reply's code is API0001. Other codes leave the state untouched.
 */
package app.navigation.multilayer

import api.ReturnCode
import app.callbacks.LoginConfig
import app.rx.ErrorHandler
import app.sidebar.SidebarRepo
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MultiLayerNavigationViewModel.checkRefereeMan(
    isFirstFetch: Boolean,
    refereeManRequired: Boolean,
    showToast: Boolean,
) {
    try {
        val guid = LoginConfig().getString("com.torlanix.app.guid")

        val result = SidebarRepo.fetchCustomList(guid, isFirstFetch)

        val returnCode = ReturnCode.API0001.toString()

        if (returnCode == result.returnCode) {
            _referee.value = RefereeState(refereeManRequired, isFirstFetch, result.data)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it still stops the coroutine instead of being reported as an
        // error.
        throw e
    } catch (e: Throwable) {
        if (showToast) ErrorHandler.handleError(e)
    }
}
