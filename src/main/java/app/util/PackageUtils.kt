package app.util

import android.content.Context
import android.content.pm.PackageManager

/** Questions about other apps on the device. */
object PackageUtils {

    /** True when the app [packageName] is installed. */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
