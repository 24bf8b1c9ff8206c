/*
 * Claims URLs whose path contains /V2/Login/Index in any letter case and that also carry an rt
 * query parameter, and routes them with rt as the rtUrl. When the URL's Action parameter parses to
 * the employee referral code action, it also installs a login-status check. That check's
 * onLoggedIn callback opens rt through a resolved banner action, or as a plain URL if no banner
 * resolves.
 */
package com.torlanix.module.login.router

import android.content.Context
import android.net.Uri
import com.torlanix.base.router.LoginStatusCheckInterceptor
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import java.util.regex.Pattern
import launcher.IntentLauncher
import app.util.ContentRedirectTracker
import sp.ActivityUtils
import u3.BannerServices

object LoginRtDeterminer : UrlDeterminer() {
    override fun canHandle(target: String): Boolean {
        try {
            val inputUri = Uri.parse(target)
            val inputPath = inputUri.path
            if (inputPath != null) {
                // The whole path must match: /shop/v2/login/index/x matches because (?i) covers
                // the rest of the pattern, while /V2/Login/Home does not.
                val patternRegex = Pattern.compile(".*(?i)/V2/Login/Index.*")
                return (patternRegex.matcher(inputPath).matches()
                        && inputUri.getQueryParameter("rt") != null)
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    override fun determine(context: Context, target: String): RouteMeta {
        val inputUri = Uri.parse(target)
        val rtQueryParam = inputUri.getQueryParameter("rt")

        return IntentLauncher.createRouteMeta(
            rtUrl = rtQueryParam,
        ).apply {
            withInfo {
                // The lookbehind takes the word characters after "Action=" in any case, so
                // "action=Abc&x=1" yields "Abc"; ContentRedirectTracker decides which ActionType
                // that becomes.
                val action = ContentRedirectTracker(context).parseAction(target, "(?<=(?i)Action=)(\\w+)")
                if (action == ContentRedirectTracker.ActionType.EMPLOYEE_REFERRAL_CODE) {
                    installInterceptors(LoginStatusCheckInterceptor())
                    withInterceptInfo(LoginStatusCheckInterceptor::class) {
                        // Runs after login with the route's own context; rtQueryParam is captured
                        // from the original URL.
                        config.onLoggedIn = { routeMeta ->
                            val banner =
                                BannerServices.actionResolver?.resolveAction(rtQueryParam)
                            if (banner != null) {
                                banner.launch(routeMeta.getContext())
                            } else {
                                ActivityUtils.openUrl(
                                    routeMeta.getContext(),
                                    rtQueryParam,
                                    false,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
