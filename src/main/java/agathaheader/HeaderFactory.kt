/*
 * Builds four header values from the package manager and android.os.Build. A failed or null
 * version lookup leaves X-App-Version empty instead of throwing.
 */
package agathaheader

import android.content.Context
import android.os.Build

/**
 * Headers sent with each monitoring report: app package and version, OS and device.
 */
object HeaderFactory {
    @JvmStatic
    fun create(context: Context): Map<String, String> {
        // The int-flags getPackageInfo overload is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return mapOf(
            "X-App-Package" to context.packageName,
            "X-App-Version" to version,
            "X-OS-Version" to "Android ${Build.VERSION.RELEASE}",
            "X-Device" to "${Build.MANUFACTURER} ${Build.MODEL}"
        )
    }
}
