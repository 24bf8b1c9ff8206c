package app.util

import android.app.ActivityManager
import android.content.Context
import app.callbacks.AppContextHolder

/** Whether the system reports the device as low on memory. */
object LowMemoryChecker {

    @JvmStatic
    fun isLowMemory(): Boolean {
        val manager = AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
