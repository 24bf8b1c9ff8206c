/*
 * When LoginUrlFeature is enabled, claims any URL whose path contains "login" in any case. It
 * routes every such URL to the shop's official page, ignoring the rest of the target.
 */
package com.torlanix.module.login.router

import android.content.Context
import android.net.Uri
import app.shopconfig.AppConfig
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import java.util.regex.Pattern
import launcher.IntentLauncher
import x5.LoginUrlFeature

object LoginUrlDeterminer : UrlDeterminer() {
    override fun canHandle(target: String): Boolean {
        try {
            val uri = Uri.parse(target)
            if (LoginUrlFeature.isEnabled()) {
                val path = uri.path
                if (path != null) {
                    // For example, /Member/LOGIN matches; a null path, a disabled feature or a
                    // parse error gives false.
                    val patternRegex = Pattern.compile(".*(?i)login.*")
                    return patternRegex.matcher(path).matches()
                }
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    override fun determine(context: Context, target: String): RouteMeta {
        // Built only from the web host and shop id, so /a/login and /b/Login lead to the same
        // rtUrl.
        val path = "${AppConfig.webHost()}/v2/official/${AppConfig.shopId()}"
        return IntentLauncher.createRouteMeta(
            rtUrl = path,
        )
    }
}
