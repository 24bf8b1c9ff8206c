package util

import android.content.Context
import utils.NetworkChecker

/** Whether the device is online (BrivaNorLoadLambda); no context counts as offline. */
object NetworkUtils {
    @JvmStatic
    fun isConnected(context: Context?): Boolean = context != null && NetworkChecker.isConnected(context)
}
