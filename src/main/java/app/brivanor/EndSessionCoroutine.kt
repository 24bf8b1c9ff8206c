package app.brivanor

import app.livedata2.reemitLiveData
import app.rx.ErrorHandler

/**
 * Logs the user out through the web logout call and reports errors only if asked. It re-emits the
 * session data whether or not the logout succeeds.
 */
suspend fun endSessionCoroutine(isShowErrorHandler: Boolean, viewModel: BrivaNorViewModelV3) {
    try {
        viewModel.repo.getUserLogoutWeb().logout("text/html")
    } catch (e: Throwable) {
        if (isShowErrorHandler) {
            ErrorHandler.handleError(e)
        }
    } finally {
        viewModel.sessionLiveData.reemitLiveData()
    }
}
