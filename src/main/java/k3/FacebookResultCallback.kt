/*
 * Forwards each Facebook login outcome to the trackers' auth callback without the result or error
 * details; when no callback is set at that moment, the outcome is dropped.
 */
package k3

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import applink.FacebookTrackers

/** Hands the Facebook SDK's login result to the trackers' auth callback. */
class FacebookResultCallback(private val trackers: FacebookTrackers) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        trackers.authCallback?.onSuccess()
    }

    override fun onCancel() {
        trackers.authCallback?.onCancel()
    }

    override fun onError(error: FacebookException) {
        trackers.authCallback?.onError()
    }
}
