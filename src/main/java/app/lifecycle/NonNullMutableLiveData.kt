package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** LiveData that always holds a value (the [initial] one until another is set). */
class NonNullMutableLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue() ?: throw IllegalStateException("no value")
}
