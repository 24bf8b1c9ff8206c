package login

import api.coroutines.CoroutineApiClient
import app.auth.request.AuthRequestBuilder
import app.rx.ErrorHandler
import kotlinx.coroutines.launch

/**
 * Asks whether the Facebook [token] belongs to a member; [LoginReturnCodeHandler] logs the member
 * in, opens the phone binding or shows the refusal.
 */
fun LoginMainPresenter.getFbMemberRegisterStatus(token: String?, request: AuthRequestBuilder?) {
    view.showLoading()
    coroutineScope.launch {
        try {
            val result = CoroutineApiClient.service().getFacebookMemberRegisterStatus(token, repo.appId)
            view.hideLoading()
            LoginReturnCodeHandler(this@getFbMemberRegisterStatus, token, request).invoke(result)
        } catch (t: Throwable) {
            view.hideLoading()
            ErrorHandler.handleError(t)
        }
    }
}
