package app.forcereset

import app.auth.request.AuthRequestBuilder
import loginflow.LoginNavigator
import logintype.LoginType

/** The forced reset's login step: a reset the server accepted completes the login. */
class ResetLoginNavigator(private val viewModel: ForceResetPasswordViewModel) : LoginNavigator {
    override fun handleLogin(authToken: AuthRequestBuilder?, type: LoginType, sessionId: String) {
        viewModel.resetComplete.value = true
    }
}
