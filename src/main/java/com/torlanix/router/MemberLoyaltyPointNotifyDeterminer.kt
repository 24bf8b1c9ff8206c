/*
 * Opens the loyalty point screen for a notification message whose target type maps to
 * LoyaltyPoint. The target is cast to NotifyMessage, which matches targetClass.
 */
package com.torlanix.router

import android.content.Context
import app.router.routes.memberLoyaltyPointRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import notification.NotifyTargetType
import kotlin.reflect.KClass
import determiner.NotifyDeterminer

internal class MemberLoyaltyPointNotifyDeterminer private constructor() : NotifyDeterminer() {

    companion object {
        val instance = MemberLoyaltyPointNotifyDeterminer()
    }

    override fun targetClass(): KClass<*> {
        return NotifyMessage::class
    }

    override fun isMatch(target: Any): Boolean {
        val msg = target as NotifyMessage
        // Only the LoyaltyPoint type matches; every other converted value returns false.
        return NotifyTargetType.from(msg.TargetType) == NotifyTargetType.LoyaltyPoint
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        // Two URL determiners build this same route.
        return memberLoyaltyPointRoute()
    }
}
