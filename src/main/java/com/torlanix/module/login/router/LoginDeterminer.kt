/*
 * Filters pushed NotifyMessage targets down to those whose TargetType maps to
 * PaymentReturnType.Login. It rebuilds a route from the message's bundle through
 * LoginMainActivityArgs, carrying rtUrl over as the redirect URL along with launchVia.
 */
package com.torlanix.module.login.router

import android.content.Context
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import payment.PaymentReturnType
import kotlin.reflect.KClass
import launcher.IntentLauncher
import ni.RouteDeterminer

/**
 * 登入頁模組的 NotifyMessage PNC 攔截器。
 *
 * PNC 推播請求會套用至所有模組，故需要過濾/例外不是自己的 TargetType
 */
internal object LoginDeterminer : RouteDeterminer<NotifyMessage>() {
    override fun targetClass(): KClass<NotifyMessage> {
        return NotifyMessage::class
    }

    override fun canHandle(target: NotifyMessage): Boolean {
        val type = PaymentReturnType.from(target.TargetType)
        return type == PaymentReturnType.Login
    }

    override fun determine(context: Context, target: NotifyMessage): RouteMeta? {
        // 從 bundle 建立 LoginMainActivityArgs
        val bundle = target.bundle
        if (bundle != null) {
            val args = LoginMainActivityArgs.fromBundle(bundle)
            // 透過 Bundle 重新建立 RouteMeta
            return IntentLauncher.createRouteMeta(
                redirectUrl = args.rtUrl,
                launchVia = args.launchVia,
            )
        }
        // With no bundle there are no args to rebuild, so determine returns null.
        return null
    }
}
