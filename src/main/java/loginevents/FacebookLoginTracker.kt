package loginevents

import pd.LoginViewCallback

/**
 * Login-wide holder of the progress callback of the running LoginMainActivity; it also counts the
 * results of Facebook login attempts.
 */
class FacebookLoginTracker {
    var callback: LoginViewCallback? = null
    var successCount = 0
        private set
    var failureCount = 0
        private set

    fun showProgress() {
        callback?.showProgress()
    }

    fun hideProgress() {
        callback?.hideProgress()
    }

    fun trackLoginSuccess() {
        successCount++
    }

    fun trackLoginFailure() {
        failureCount++
    }

    companion object {
        @JvmField
        var instance: FacebookLoginTracker? = null

        @JvmStatic
        fun getInstance(): FacebookLoginTracker = instance ?: FacebookLoginTracker().also { instance = it }
    }
}
