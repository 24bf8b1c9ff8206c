package account

import android.app.Activity

/**
 * Runs a login and what follows a successful one for the login activity.
 */
interface LoginHelper {
    /** Starts the login with what the user entered. */
    fun performLogin()

    /** Finishes a successful login from [activity] (e.g. goes on to where the user came from). */
    fun handleLoginSuccess(activity: Activity)
}
