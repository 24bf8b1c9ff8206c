package app.router

import android.content.Context
import android.os.Bundle

/**
 * 复杂非 Activity 路由的跳转目标。
 */
abstract class RouteDestination {

    /**
     * Starts as an empty bundle, not null; RouteDestinationLauncher replaces it before navigate.
     */
    var arguments: Bundle? = Bundle()

    /**
     * 对于复杂路由，除了直接跳转 Activity 外，需要自定义跳转的另外一个类，该类必须继承此类。
     * @param context 当前页面。
     */
    abstract fun navigate(context: Context)
}
