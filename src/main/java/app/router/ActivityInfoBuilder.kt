package app.router

import android.os.Bundle
import app.router.args.FragmentArgsBuilder
import com.torlanix.nineyirouter.airport.RouteInterceptor
import route.interceptor.RouteInterceptorHolder
import routing.ActivityIntentBuilder
import kotlin.reflect.KClass

/**
 * Collects what a route carries besides its table entry: the extras for the target, how an
 * activity is launched, where a fragment is shown and per-interceptor settings.
 */
class ActivityInfoBuilder() {

    /** The flags argument is kept for callers that pass one; it is used as the initial intent flags. */
    constructor(flags: Int) : this() {
        intent.flags = flags
    }

    /** The route pattern (key) this info belongs to; set by the route table. */
    var patterns: String? = null

    /** The target class name; set by the route table. */
    var name: String? = null

    /** Extras for the target; merged into the route's args by RouteMeta.configureArgs. */
    @set:JvmName("putBundle")
    var bundle: Bundle? = null

    val extras: Bundle?
        get() = bundle

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }

    val intent = ActivityIntentBuilder()

    val fragmentArgs = FragmentArgsBuilder()

    /** Settings given to one interceptor class for this route (see [withInterceptInfo]). */
    val interceptHolders = LinkedHashMap<KClass<out RouteInterceptor>, RouteInterceptorHolder>()

    /** Interceptors added for this route only, on top of those in the route table. */
    val extraInterceptors = ArrayList<String>()

    fun setLaunchConfig(config: (ActivityIntentBuilder) -> Unit) {
        config(intent)
    }

    /** Same as [setLaunchConfig], with the launch settings as receiver. */
    fun activity(config: ActivityIntentBuilder.() -> Unit) {
        intent.config()
    }

    fun fragment(config: (FragmentArgsBuilder) -> Unit) {
        config(fragmentArgs)
    }

    fun configureFragmentArgs(config: (FragmentArgsBuilder) -> Unit) {
        config(fragmentArgs)
    }

    /** Same as [fragment]. */
    fun setFragment(config: (FragmentArgsBuilder) -> Unit) {
        config(fragmentArgs)
    }

    fun withInterceptInfo(
        interceptor: KClass<out RouteInterceptor>,
        config: RouteInterceptorHolder.() -> Unit,
    ) {
        interceptHolders.getOrPut(interceptor) { RouteInterceptorHolder(interceptor) }.config()
    }

    /** Runs [interceptors] (by class) before this route too. */
    fun installInterceptors(vararg interceptors: RouteInterceptor) {
        interceptors.forEach { extraInterceptors.add(it.javaClass.name) }
    }

    /** Same as [withInterceptInfo]. */
    fun addInterceptor(
        interceptor: KClass<out RouteInterceptor>,
        config: RouteInterceptorHolder.() -> Unit,
    ) {
        withInterceptInfo(interceptor, config)
    }

    /** Interceptors given as instances (with their own settings), run before this route too (PayLaterDeclarationArgsInit's form). */
    val interceptorInstances = ArrayList<RouteInterceptor>()

    fun addInterceptor(interceptor: RouteInterceptor) {
        interceptorInstances.add(interceptor)
    }
}
