package com.torlanix.base.router.args

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass): [route] is the page the main screen opens on top of itself once it is up.
 */
class MainActivityArgs(val route: RouteMeta? = null) {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(KEY_ROUTE, route)
    }

    companion object {
        const val KEY_ROUTE = "com.torlanix.nineyirouter.args.MainActivity.route"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            bundle.classLoader = RouteMeta::class.java.classLoader
            @Suppress("DEPRECATION")
            return MainActivityArgs(bundle.getParcelable(KEY_ROUTE))
        }
    }
}
