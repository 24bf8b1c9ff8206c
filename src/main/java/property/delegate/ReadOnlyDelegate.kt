/*
 * Contract for a read-only property delegate that resolves a value from its owner and property.
 */
package property.delegate

import reflect.KProperty

public interface ReadOnlyDelegate<in T, out V> {
  public fun getValue(thisRef: T, property: KProperty<*>): V
}
