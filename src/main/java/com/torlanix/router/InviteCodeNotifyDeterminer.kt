/*
 * Opens the invite code fragment for a notification message whose target type maps to
 * MGOInvitingFriends. The target is cast to NotifyMessage, the class that targetClass reports.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.Router
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import notification.NotifyTargetType
import kotlin.reflect.KClass
import determiner.NotifyDeterminer

internal class InviteCodeNotifyDeterminer private constructor() : NotifyDeterminer() {

    companion object {
        val instance = InviteCodeNotifyDeterminer()
    }

    override fun targetClass(): KClass<*> {
        return NotifyMessage::class
    }

    override fun isMatch(target: Any): Boolean {
        val msg = target as NotifyMessage
        // Any other converted type, including other member notifications, returns false.
        return NotifyTargetType.from(msg.TargetType) == NotifyTargetType.MGOInvitingFriends
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        // The same fragment is opened by InviteCodeUrlDeterminer for inviting-friends URLs.
        return Router.route("com.torlanix.base.router.args.InviteCodeFragment")
    }
}
