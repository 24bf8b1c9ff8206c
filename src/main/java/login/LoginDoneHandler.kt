/*
 * Hides the loading indicator when a login result arrives, whatever its code; a null presenter
 * makes the call throw.
 */
package login

import com.torlanix.data.model.login.LoginReturnCode

internal class LoginDoneHandler(private val presenter: LoginMainPresenter?) : Function1<LoginReturnCode,Unit> {
    override fun invoke(loginReturnCode: LoginReturnCode) {
        presenter!!.view.hideLoading()
    }
}
