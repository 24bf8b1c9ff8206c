/*
 * LiveData observer that wraps a Kotlin function and is compared by that function, so two wrappers
 * of the same lambda count as equal.
 */
package app.bottomnav

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionalObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality holds for any FunctionAdapter observer whose delegate equals this function, which
     * matches the hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
