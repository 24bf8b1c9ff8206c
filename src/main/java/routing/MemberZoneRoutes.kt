package routing

import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.RouteMeta

/** Routes of the member zone. */
object MemberZoneRoutes {
    /** The member's profile settings (BrivaNorSettingActivity). */
    @JvmStatic
    fun createRoute(): RouteMeta = Router.build("com.torlanix.base.router.args.BrivaNorSettingActivity")
}
