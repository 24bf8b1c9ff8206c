/*
 * Route definition keyed by a fixed string that requires login and takes
 * BrivaNorSettingActivityArgs. Through RouteAnimated it also supplies enter and exit animation
 * resource ids.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import kotlin.reflect.KClass
import resources.Anim
import app.router.RouteAnimated
import app.router.RouteDefinition

object BrivaNorSettingActivityRoute : RouteDefinition, RouteAnimated {
    override val key: String get() = "com.torlanix.base.router.args.BrivaNorSettingActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.name,
    )
    override val argsClass: KClass<*> get() = BrivaNorSettingActivityArgs::class
    /**
     * Unlike the getter-backed properties above, the two animation ids are stored once when the
     * object is initialized.
     */
    override val enterAnimation: Int = Anim.none_anim
    override val exitAnimation: Int = Anim.enter_bottom
}
