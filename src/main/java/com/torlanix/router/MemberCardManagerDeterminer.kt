/*
 * Opens the member card manager for MembershipCard URLs, but only while the user is logged in. The
 * card visibility flag from AppConfig is passed into the activity args.
 */
package com.torlanix.router

import android.content.Context
import app.router.routes.memberCardManagerRoute
import app.util.OrderUrlMatcher
import config.AppConfig
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class MemberCardManagerDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = MemberCardManagerDeterminer()
        /**
         * The /? makes one trailing slash optional.
         */
        private val urlPattern = Regex(".*/v2/MembershipCard/?", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        // The login check comes last, so a MembershipCard URL seen while logged out is not matched
        // here.
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern) && AppConfig.isLoggedIn()
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        // Visibility is read when the route is created, not when the determiner is built.
        return memberCardManagerRoute(MemberCardManagerActivityArgs(AppConfig.isMemberCardVisible))
    }
}
