package app.device

import android.content.Context
import android.content.pm.PackageManager

/** Device checks. */
object AppUtils {
    private const val GMS_PACKAGE = "com.google.android.gms"
    /** The oldest Google Play services the push registration works with. */
    private const val MIN_GMS_VERSION = 203_000_000L

    /** True when Google Play services is installed, enabled and recent enough. */
    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean = try {
        val info = context.packageManager.getPackageInfo(GMS_PACKAGE, 0)
        info.applicationInfo?.enabled == true && info.longVersionCode >= MIN_GMS_VERSION
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Shows [message] in a short toast. */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The app's version name (the member zone's present calls). */
    @JvmStatic
    fun getAppVersionName(): String = app.callbacks.AppContextHolder.context.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: ""
    }
}
