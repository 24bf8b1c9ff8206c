/*
 * Extends the read-only delegate contract with a setter that takes the owner, property and value.
 */
package property.delegate

import reflect.KProperty

public interface ReadWriteDelegate<in T, V> : ReadOnlyDelegate<T, V> {
  public fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
