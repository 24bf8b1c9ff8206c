package app.router.routes

import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import com.torlanix.nineyirouter.RouteFactory.Companion.createRouteMeta
import com.torlanix.nineyirouter.RouteMeta

/** The member settings' route with [args]. */
fun activityRoute(args: BrivaNorSettingActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.BrivaNorSettingActivity")
        .apply { configureArgs(BrivaNorSettingBundleSetter(args)) }
