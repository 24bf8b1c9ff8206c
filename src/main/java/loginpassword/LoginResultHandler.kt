package loginpassword

import app.rx.SubscriberBase
import com.torlanix.data.model.login.LoginByPwdReturnCode
import login.password.ui.LoginPasswordPresenter

/**
 * The answer of a login sent again: it goes where the page reads the password login's answers
 * (success or the server's refusal); no answer goes to the page's login failure (the retry dialog).
 */
class LoginResultHandler(private val presenter: LoginPasswordPresenter) : SubscriberBase<LoginByPwdReturnCode>() {
    override fun onNext(result: LoginByPwdReturnCode) {
        presenter.isLoading = false
        presenter.repo.loginResult.value = result
    }

    override fun onError(th: Throwable) {
        presenter.isLoading = false
        presenter.repo.loginFailure.value = th.message ?: ""
    }
}
