package applink

import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.ProfileTracker

/**
 * What a Facebook login keeps while it runs: the callback manager that login results are handed
 * to, and the token and profile trackers, stopped when the login screen goes away.
 */
class FacebookTrackers {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    var accessTokenTracker: AccessTokenTracker? = null
    var profileTracker: ProfileTracker? = null

    /** The login page's Facebook sign-in listener, told the SDK's result (k3.FacebookResultCallback). */
    var authCallback: fblogin.FacebookLoginListener? = null
    var tokenTracker: AccessTokenTracker?
        get() = accessTokenTracker
        set(value) { accessTokenTracker = value }

    companion object {
        /** What the login page asks Facebook to read. */
        val readPermissions = listOf("public_profile")
    }
}
