package app.security

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

/**
 * Checks the device before the app starts: a rooted device (an su binary on the usual paths, or a
 * test-keys system build) and USB debugging switched on both fail the check.
 */
object DeviceSecurityChecker {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/usr/we-need-root/su", "/system/app/Superuser.apk", "/data/local/su",
        "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"
    )

    @JvmStatic
    fun check(context: Context): DialogState =
        DialogState(rooted = isRooted(), usbDebuggingEnabled = isUsbDebuggingEnabled(context))

    @JvmStatic
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return suPaths.any { File(it).exists() }
    }

    @JvmStatic
    fun isUsbDebuggingEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
