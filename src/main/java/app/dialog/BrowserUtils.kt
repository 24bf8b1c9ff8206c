/*
 * Finds installed browsers that can show Custom Tabs and decides whether Custom Tabs should be
 * used. queryBrowsers lists apps that handle a browsable https view intent and keeps those whose
 * package also resolves the Custom Tabs service action; hasCustomTabsSupport gates that query on
 * the region code and a settings flag.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import config.AppConfig
import appsettings.RegionCompanion

object BrowserUtils {
    fun queryBrowsers(context: Context?): ArrayList<ResolveInfo> {
        val packageManager = context!!.packageManager
        val i = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("https", "", null))
        val activities = packageManager.queryIntentActivities(i, 0)
        val browsers = ArrayList<ResolveInfo>()
        for (info: ResolveInfo in activities) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A null resolution means the browser's package exposes no Custom Tabs service, so
            // that browser is left out of the result.
            if (packageManager.resolveService(
                    serviceIntent,
                    0
                ) != null
            ) {
                browsers.add(info)
            }
        }
        return browsers
    }

    fun hasCustomTabsSupport(context: Context): Boolean {
        if (RegionCompanion.fromCode(AppConfig.getRegionCode()) != RegionCompanion.Px) {
            if (AppConfig.appSettings().customTabsEnabled) {
                try {
                    // Any exception thrown while querying is swallowed, and the answer falls back
                    // to false.
                    return queryBrowsers(context).size > 0
                } catch (ignore: Exception) {
                }
            }
        }
        return false
    }
}
