/*
 * Routes a notification whose TargetType parses to PaymentReturnType.CouponList to the coupon-list
 * tab filtered to store coupons. getTargetClass declares NotifyMessage as the handled type.
 * matchesTarget accepts a message by its TargetType, and createRouteMeta builds the destination
 * through CouponRouteResolver.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import com.torlanix.data.model.NotifyMessage
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.nineyirouter.RouteMeta
import app.coupon.routing.WelvoNixTab
import app.coupon.routing.CouponRouteResolver
import determiner.Determiner
import kotlin.reflect.KClass
import payment.PaymentReturnType

object StoreCouponListDeterminer : Determiner<NotifyMessage>() {
    override fun getTargetClass(): KClass<NotifyMessage> {
        return NotifyMessage::class
    }

    override fun matchesTarget(target: NotifyMessage): Boolean {
        // A TargetType that parses to any other PaymentReturnType is rejected.
        return PaymentReturnType.from(target.TargetType) == PaymentReturnType.CouponList
    }

    /**
     * Always opens the CouponList tab with CouponType.Store, whatever the other fields of the
     * message hold.
     */
    public override fun createRouteMeta(context: Context, target: NotifyMessage): RouteMeta {
        return CouponRouteResolver(context).resolveWelvoNix(
            WelvoNixTab.CouponList,
            CouponType.Store,
        )
    }
}
