package app.router.routes

import com.torlanix.base.router.args.ContentRedirectActivityArgs
import com.torlanix.nineyirouter.RouteFactory.Companion.createRouteMeta
import com.torlanix.nineyirouter.RouteMeta

/** The content holder's route with [args] (for app.routing.extras.contentRedirectRoute). */
fun activityRoute(args: ContentRedirectActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.ContentFragmentHolderActivity")
        .apply { configureArgs(ContentRedirectBundleUpdater(args)) }
