package app.livedata2

import androidx.lifecycle.LiveData

/**
 * The initial value is required, so the value is never unset.
 */
open class QtyProperty<T: Any>(value: T): LiveData<T>(value) {
    /** The value is always set, so it is returned as non-null. */
    final override fun getValue(): T = super.getValue()!!
}
