package delegate

import kotlin.reflect.KProperty

/** A property whose value is made by [lazy] the first time it is read. */
class LazyPropertyDelegate<T>(private val lazy: Lazy<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazy.value
}
