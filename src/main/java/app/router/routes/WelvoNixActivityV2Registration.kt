package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2

/**
 * Links the coupon main activity's class name to WelvoNixActivityV2Route.
 */
internal object WelvoNixActivityV2Registration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            WelvoNixActivityV2::class.java.name,
            WelvoNixActivityV2Route
        )
    }
}
