/*
 * Accepts links that use the app's own scheme and whose host equals ThirdPartyAuth, ignoring case.
 * It turns their access_token query value into the route's token and their state value into its
 * rtUrl.
 */
package com.torlanix.module.login.router

import android.content.Context
import android.net.Uri
import app.shopconfig.AppConfig
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import lu.StringUtils
import launcher.IntentLauncher

object ThirdPartyAuthUrlDeterminer : UrlDeterminer() {

    override fun canHandle(target: String): Boolean {
        try {
            val uri = Uri.parse(target)
            // The scheme comparison is exact and case-sensitive, unlike the host check.
            if (uri.scheme == AppConfig.appScheme) {
                val action = uri.host
                if (action != null && StringUtils.equals(action, "ThirdPartyAuth", true)) {
                    return true
                }
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    override fun determine(context: Context, target: String): RouteMeta? {
        // Either query value may be absent and is then passed on as null; a parse failure returns
        // null instead of a route.
        return try {
            val uri = Uri.parse(target)
            IntentLauncher.createRouteMeta(
                token = uri.getQueryParameter("access_token"),
                rtUrl = uri.getQueryParameter("state"),
            )
        } catch (ignore: Exception) {
            null
        }
    }
}
