/*
 * Routes a notification message whose target type maps to MemberProfile to the same fragment entry
 * that BrivaNorUrlDeterminer opens for vipmember URLs. targetClass declares NotifyMessage as the
 * input type, and isMatch casts to it.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.Router
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import notification.NotifyTargetType
import kotlin.reflect.KClass
import determiner.NotifyDeterminer

internal class BrivaNorNotifyDeterminer private constructor() : NotifyDeterminer() {

    companion object {
        val instance = BrivaNorNotifyDeterminer()
    }

    override fun targetClass(): KClass<*> {
        return NotifyMessage::class
    }

    override fun isMatch(target: Any): Boolean {
        val msg = target as NotifyMessage
        // The raw TargetType field is converted first, and only a MemberProfile result matches.
        val type = NotifyTargetType.from(msg.TargetType)
        return NotifyTargetType.MemberProfile == type
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return Router.route("com.torlanix.base.router.args.BrivaNorFragmentEntryV3")
    }
}
