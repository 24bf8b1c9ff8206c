package loginevents

import backevents.LoginBackHandler

/**
 * Login-wide holder of the running LoginMainActivity's handler; login views reach the activity
 * through it.
 */
class LoginBackEvents {
    var callback: LoginBackHandler? = null

    companion object {
        @JvmField
        var instance: LoginBackEvents? = null

        @JvmStatic
        fun getInstance(): LoginBackEvents = instance ?: LoginBackEvents().also { instance = it }
    }
}
