package payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.PackageUtils

/** Whether a pay app is on the device: by its package, or by an app that opens its scheme. */
class AppChecker(val context: Context) {
    fun isAppInstalled(appPackage: String, appScheme: String): Boolean {
        if (PackageUtils.isPackageInstalled(context, appPackage)) return true
        if (appScheme.isEmpty()) return false
        return context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(appScheme)), 0).isNotEmpty()
    }
}
