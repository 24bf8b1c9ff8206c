package loginpassword

import com.torlanix.data.model.login.LoginByPwdReturnCode
import login.password.ui.DetailViewModel
import login.password.ui.LoginAttempt
import org.reactivestreams.Publisher

/** Sends a login attempt again through the password page's [repo]; the server's answer follows. */
class LoginMapper(private val repo: DetailViewModel) : (LoginAttempt) -> Publisher<LoginByPwdReturnCode> {
    override fun invoke(attempt: LoginAttempt): Publisher<LoginByPwdReturnCode> = repo.loginByPasswordRx(attempt)
}
