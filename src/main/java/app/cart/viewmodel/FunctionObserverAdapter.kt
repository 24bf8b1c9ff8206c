/*
 * Lets a Kotlin function act as a LiveData Observer. Each changed value is forwarded to the
 * wrapped function.
 */
package app.cart.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(private val function: (T) -> (Unit)) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches, not only this class, provided it
        // wraps an equal function; hashCode uses the same function so equal adapters hash alike.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
