package loginflow

import app.auth.request.AuthRequestBuilder
import login.model.LoginType

/** Takes a login the server accepted on to the logged-in state. */
interface LoginNavigator {
    fun handleLogin(authToken: AuthRequestBuilder?, type: LoginType, sessionId: String)
}
