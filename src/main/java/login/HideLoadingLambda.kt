/*
 * Result callback that hides the login view's loading indicator whatever code is returned.
 */
package login

import com.torlanix.data.model.login.LoginReturnCode

internal class HideLoadingLambda(private val presenter: LoginMainPresenter) : (LoginReturnCode) -> Unit {
    override fun invoke(info: LoginReturnCode) {
        presenter.view.hideLoading()
    }
}
