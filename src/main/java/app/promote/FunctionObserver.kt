/*
 * Adapts a Kotlin function into a LiveData Observer that passes on each value. Equality and hash
 * follow the wrapped function, so two adapters around the same function compare equal, as observer
 * removal needs.
 */
package app.promote

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Uses the function's hash so that equal adapters also have equal hash codes.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
