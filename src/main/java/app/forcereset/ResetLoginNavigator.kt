package app.forcereset

import app.auth.request.AuthRequestBuilder
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import login.model.LoginType
import loginflow.LoginNavigator

/**
 * The forced reset's login step: a reset the server accepted is kept with its request, and the
 * fragment's reset-complete state then stores the phone and runs the after-login step.
 */
class ResetLoginNavigator(private val fragment: ForceResetPasswordFragment) : LoginNavigator {
    override fun handleLogin(authToken: AuthRequestBuilder?, type: LoginType, sessionId: String) {
        fragment.authToken = authToken
        fragment.viewModel.resetComplete.value = true
    }
}
