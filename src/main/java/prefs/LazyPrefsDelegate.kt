package prefs

import kotlin.reflect.KProperty

/** A property delegate that hands out the value of [lazy], made on first read. */
class LazyPrefsDelegate<T>(private val lazy: Lazy<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = lazy.value
}
