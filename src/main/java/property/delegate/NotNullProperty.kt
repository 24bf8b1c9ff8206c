/*
 * Delegate holding a non-null value that starts unset; a read before the first write throws
 * IllegalStateException naming the property, and later writes replace the value.
 */
package property.delegate

import reflect.KProperty

class NotNullProperty<T : Any>() : ReadWriteDelegate<Any?, T> {
  private var value: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return value ?: error("Property ${property.name} should be initialized before get.")
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
  }

  override fun toString(): String =
    "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
