package com.torlanix.nineyirouter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.router.AddToCartCoroutine
import app.router.MemberCardPrivacyPolicyFragmentConfig
import app.router.RouteDestination
import app.router.RouteModule
import app.router.RouteXmlLoader
import app.router.RouteXmlLoader.RouteLaunchMode
import app.router.args.FragmentArgsBuilder
import app.router.interceptor.RouteInterceptor as TargetResolver
import app.router.table.RouteTable
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.nineyirouter.airport.RouteInterceptor
import routing.RouteType

/**
 * The router: holds the route tables of all modules, builds [RouteMeta] objects for route keys and
 * opens them (activity, fragment in a container or in the host activity, or complex destination)
 * after the route's interceptors let them through.
 */
class NyRouterEngine private constructor(context: Context) {

    val appContext: Context = context.applicationContext ?: context

    private val tables = ArrayList<RouteTable>()

    private val resolvers = ArrayList<TargetResolver<*>>()

    /** Loads a module's route XML (if any) and keeps its target resolvers. */
    fun addModule(module: RouteModule) {
        module.getXmlResId()?.let { xml ->
            RouteXmlLoader().loadRoutes(appContext, xml) { addTable(it) }
        }
        resolvers.addAll(module.getInterceptors())
    }

    /** Later tables take precedence for a key that is in several tables. */
    fun addTable(table: RouteTable) {
        tables.add(0, table)
    }

    fun find(key: String): MemberCardPrivacyPolicyFragmentConfig? {
        for (table in tables) {
            table.find(key)?.let { return it }
        }
        return null
    }

    /**
     * A route for a key given as a resource: a string resource's value is the key; for any other
     * resource (the modules' route ids) the key is the resource entry name.
     */
    fun buildRoute(keyRes: Int): RouteMeta {
        val res = appContext.resources
        val key = if (res.getResourceTypeName(keyRes) == "string") {
            res.getString(keyRes)
        } else {
            res.getResourceEntryName(keyRes)
        }
        return buildRoute(key, keyRes)
    }

    /**
     * A route for the key; a key in no table gives a route of type [RouteType.UNKNOWN], which
     * cannot open.
     */
    @JvmOverloads
    fun buildRoute(key: String, routeId: Int = 0): RouteMeta {
        val entry = find(key)
        if (entry == null || entry.type == null) {
            return RouteMeta(key, RouteType.UNKNOWN, "", routeId, Bundle(), emptyList(), emptyList(), null)
        }
        val meta = RouteMeta(
            key,
            entry.type!!,
            entry.name ?: "",
            routeId,
            Bundle(),
            ArrayList(entry.interceptors),
            ArrayList(entry.arguments),
            null,
        )
        meta.argsBuilder.patterns = entry.info.patterns
        meta.argsBuilder.name = entry.name
        meta.configureArgs { builder -> entry.infoSteps.forEach { it(builder) } }
        return meta
    }

    /** The route for an outside target (URL, push message, ...) from the first module resolver that handles it. */
    fun determine(context: Context, target: Any): RouteMeta? {
        for (resolver in resolvers) {
            val meta = resolveWith(resolver, context, target)
            if (meta != null) return meta
        }
        return null
    }

    private fun <T : Any> resolveWith(resolver: TargetResolver<T>, context: Context, target: Any): RouteMeta? {
        val clazz = resolver.targetClass()
        if (!clazz.isInstance(target)) return null
        @Suppress("UNCHECKED_CAST")
        val typed = target as T
        return if (resolver.canHandle(typed)) resolver.determine(context, typed) else null
    }

    /**
     * Opens the route from [context]. The callback hears whether the key was lost, the route was
     * taken over by an interceptor, or the target was found and opened.
     */
    fun startRoute(context: Context, meta: RouteMeta, callback: AddToCartCoroutine?) {
        meta.setContext(context)
        val entry = find(meta.key)
        if (meta.isUnknownType() || entry == null) {
            Log.w(TAG, "no route for key ${meta.key}")
            callback?.onRouteLost(meta)
            return
        }
        // A guarded route asks for its login first, even when its screen is not in the app yet.
        if (intercepted(context, meta)) {
            callback?.onRouteInterrupted(meta)
            return
        }
        val targetName = if (meta.type == RouteType.COMPLEX) entry.launcherClass else meta.name
        val targetClass = try {
            Class.forName(targetName!!)
        } catch (e: Exception) {
            Log.w(TAG, "route ${meta.key}: target $targetName is not in the app")
            callback?.onRouteLost(meta)
            return
        }
        callback?.onRouteFound(meta)

        when (meta.type) {
            RouteType.ACTIVITY -> startActivity(context, meta, entry, targetClass)
            RouteType.FRAGMENT -> showFragment(context, meta)
            RouteType.COMPLEX -> {
                app.router.RouteDestinationLauncher().launch(meta, context, app.router.RouteInterceptorCallback(callback))
                return
            }
            RouteType.UNKNOWN -> return
        }
        callback?.onRouteAfter(meta)
    }

    /** Runs the route's interceptors in order; true when one of them took the route over. */
    private fun intercepted(context: Context, meta: RouteMeta): Boolean {
        val names = LinkedHashSet(meta.destInterceptors)
        names.addAll(meta.argsBuilder.extraInterceptors)
        for (name in names) {
            val interceptor = Class.forName(name).getDeclaredConstructor().newInstance() as RouteInterceptor
            val config = meta.argsBuilder.interceptHolders[interceptor::class]?.config
            if (config?.predicate?.invoke(meta) == false) continue
            config?.beforeAction?.invoke(meta)
            val route = config?.transform?.invoke(meta) ?: meta
            if (interceptor.intercept(context, route)) {
                return true
            }
        }
        for (interceptor in meta.argsBuilder.interceptorInstances) {
            if (interceptor.intercept(context, meta)) return true
        }
        return false
    }

    private fun startActivity(
        context: Context,
        meta: RouteMeta,
        entry: MemberCardPrivacyPolicyFragmentConfig,
        target: Class<*>,
    ) {
        val launch = meta.argsBuilder.intent
        val intent = Intent(context, target).putExtras(meta.args)
        var flags = launch.flags or launchModeFlags(entry.launchMode) or (meta.extraFlags ?: 0)
        val activity = context.findActivity()
        if (activity == null) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (flags != 0) intent.flags = flags

        if (activity != null && launch.requestCode >= 0) {
            activity.startActivityForResult(intent, launch.requestCode)
        } else {
            context.startActivity(intent)
        }
        val enter = if (meta.enterAnimRes != -1) meta.enterAnimRes else launch.enterAnimRes
        val exit = if (meta.exitAnimRes != -1) meta.exitAnimRes else launch.exitAnimRes
        if (activity != null && (enter != -1 || exit != -1)) {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(enter.coerceAtLeast(0), exit.coerceAtLeast(0))
        }
    }

    /**
     * Shows the fragment in the container the route names, in the current activity; without a
     * container (or outside a FragmentActivity) the generic host activity shows it.
     */
    private fun showFragment(context: Context, meta: RouteMeta) {
        val fragmentArgs = meta.argsBuilder.fragmentArgs
        val activity = context.findActivity() as? FragmentActivity
        if (fragmentArgs.containerId == 0 || activity == null) {
            val intent = Intent(context, ContentFragmentHolderActivity::class.java)
                .putExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META, meta)
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        showFragmentIn(activity, meta, fragmentArgs.containerId, fragmentArgs)
    }

    /** Creates the route's fragment with the route args and puts it in [containerId]. */
    fun showFragmentIn(
        activity: FragmentActivity,
        meta: RouteMeta,
        containerId: Int,
        fragmentArgs: FragmentArgsBuilder = meta.argsBuilder.fragmentArgs,
    ) {
        val manager = activity.supportFragmentManager
        val fragment = manager.fragmentFactory.instantiate(activity.classLoader, meta.name)
        fragment.arguments = Bundle(meta.args)
        val transaction = manager.beginTransaction()
        val enter = if (meta.enterAnimRes != -1) meta.enterAnimRes else 0
        val exit = if (meta.exitAnimRes != -1) meta.exitAnimRes else 0
        if (enter != 0 || exit != 0) transaction.setCustomAnimations(enter, exit)
        transaction.replace(containerId, fragment, fragmentArgs.tag)
        if (fragmentArgs.transitType == FragmentArgsBuilder.TransitType.AddStack) {
            transaction.addToBackStack(fragmentArgs.tag)
        }
        transaction.commit()
    }

    private fun launchModeFlags(mode: RouteLaunchMode): Int = when (mode) {
        RouteLaunchMode.ClearTop -> Intent.FLAG_ACTIVITY_CLEAR_TOP
        RouteLaunchMode.ClearTopNewTask, RouteLaunchMode.NewTaskClearTop ->
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        RouteLaunchMode.NewTask -> Intent.FLAG_ACTIVITY_NEW_TASK
        RouteLaunchMode.NewTaskClearTask -> Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        RouteLaunchMode.Default -> 0
    }

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    companion object {
        private const val TAG = "NyRouterEngine"

        @Volatile
        private var instance: NyRouterEngine? = null

        /**
         * Creates the router (once) and loads the given modules' route tables. Call from
         * Application.onCreate.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context, modules: List<RouteModule> = emptyList()): NyRouterEngine {
            val engine = instance ?: NyRouterEngine(context).also { instance = it }
            modules.forEach { engine.addModule(it) }
            return engine
        }

        @JvmStatic
        fun getInstance(): NyRouterEngine =
            instance ?: throw InitException("NyRouterEngine.init was not called")
    }
}
