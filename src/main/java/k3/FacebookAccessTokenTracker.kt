package k3

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker

/** Follows the Facebook access token while the login page is open; a change needs no action. */
class FacebookAccessTokenTracker : AccessTokenTracker() {
    override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) = Unit
}
