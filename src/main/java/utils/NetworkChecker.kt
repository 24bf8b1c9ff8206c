package utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * True when the active network is connected. No active network, or no connectivity service,
     * counts as offline.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
