package loginargs

import android.os.Bundle
import app.router.ActivityInfoBuilder

/**
 * Puts the redirect url and auth token of a token login into the route's extras.
 */
class AuthTokenRouteArgs(
    private val redirectUrl: String,
    private val authToken: String,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        val extras = builder.bundle ?: Bundle()
        extras.putString(KEY_REDIRECT_URL, redirectUrl)
        extras.putString(KEY_AUTH_TOKEN, authToken)
        builder.setBundle(extras)
    }

    companion object {
        const val KEY_REDIRECT_URL = "com.torlanix.login.args.redirectUrl"
        const val KEY_AUTH_TOKEN = "com.torlanix.login.args.authToken"
    }
}
