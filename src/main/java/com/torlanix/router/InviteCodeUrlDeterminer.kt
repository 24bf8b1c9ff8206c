/*
 * Opens the invite code fragment for URLs that contain the myaccount inviting-friends path,
 * whatever text follows it.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.Router
import app.util.OrderUrlMatcher
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class InviteCodeUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = InviteCodeUrlDeterminer()
        /**
         * The (.*) group accepts anything after invitingfriends, including a query string or a
         * longer word.
         */
        private val urlPattern = Regex(".*/myaccount/invitingfriends(.*)", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return Router.route("com.torlanix.base.router.args.InviteCodeFragment")
    }
}
