package app

import android.content.Context
import utils.NetworkChecker

/**
 * Lets the welcome view model ask about the state of the app's host screen while its tasks run.
 */
class AppStatusChecker(context: Context) {
    private val appContext: Context = context.applicationContext

    /** True while the device has a connected network. */
    fun isNetworkConnected(): Boolean = NetworkChecker.isConnected(appContext)
}
