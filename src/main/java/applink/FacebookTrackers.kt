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
}
