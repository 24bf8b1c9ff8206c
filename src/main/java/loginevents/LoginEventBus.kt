package loginevents

import pd.ToolbarController

/**
 * Login-wide holder of the toolbar controller of the running LoginMainActivity and of the listener
 * told when a login screen has created its options menu. The activity sets and clears both.
 */
class LoginEventBus {
    var callback: ToolbarController? = null
    var menuListener: MenuListener? = null

    /** Told when a login screen has built its options menu. */
    fun interface MenuListener {
        fun onMenuCreated()
    }

    companion object {
        @JvmField
        var instance: LoginEventBus? = null

        /** The shared holder, created on first use and dropped by the activity's onDestroy. */
        @JvmStatic
        fun getInstance(): LoginEventBus = instance ?: LoginEventBus().also { instance = it }
    }
}
