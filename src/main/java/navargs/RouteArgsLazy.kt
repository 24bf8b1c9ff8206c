package navargs

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Reads a generated route-args class (one with a static `fromBundle(Bundle)`, e.g.
 * LoginMainActivityArgs) from the bundle [extras] gives, on first access.
 */
class RouteArgsLazy<T : Any>(
    private val argsClass: KClass<T>,
    private val extras: () -> Bundle,
) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: argsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, extras())
            .let { argsClass.java.cast(it) }
            .also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
