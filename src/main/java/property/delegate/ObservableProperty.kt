/*
 * Abstract delegate that stores a value and has overridable hooks: setValue stores the new value
 * only if beforeChange returns true, then calls afterChange with the old and new values.
 */
package property.delegate

import reflect.KProperty

public abstract class ObservableProperty<V>(
  initialValue: V,
) : ReadWriteDelegate<Any?, V> {
  private var value: V = initialValue

  public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
  }

  public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean =
    true

  override fun getValue(thisRef: Any?, property: KProperty<*>): V =
    value

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
    val oldValue = this.value
    if (!beforeChange(property, oldValue, value)) return
    this.value = value
    afterChange(property, oldValue, value)
  }

  override fun toString(): String = "ObservableProperty(value=$value)"
}
