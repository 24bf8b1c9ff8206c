package app.routing.extras

import com.google.gson.Gson
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The member-settings page route with the page info the new member must fill in; [flag] is its launch flag. */
fun brivaNorSettingRouteWithDefaults(info: RegisterMustFillPageInfo, flag: Int): RouteMeta =
    Router.build("com.torlanix.base.router.args.BrivaNorSettingActivity").apply {
        args.putString("com.torlanix.nineyirouter.args.BrivaNorSettingActivity.registerMustFillPageInfo", Gson().toJson(info))
        args.putInt("com.torlanix.nineyirouter.args.BrivaNorSettingActivity.flag", flag)
    }
