/*
 * Fetches LINE channel info and passes its login channel id to the view.
 */
package login

import app.rx.ErrorHandler

internal suspend fun LoginMainPresenter.getLineOAChannelInfoCoroutine(isLogErrorEnabled: Boolean) {
    try {
        val channelInfo = repo.getLineOAChannelInfo()
        // Missing data still calls setup, with an empty id.
        view.setupLineLogin(channelInfo.data?.loginChannelId ?: "")
    } catch (throwable: Throwable) {
        if (isLogErrorEnabled) {
            ErrorHandler.handleError(throwable)
        }
    }
}
