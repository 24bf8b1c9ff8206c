/*
 * Adapts a ShowMessageDialog to a LiveData Observer that passes each emitted value to it. Equality
 * and hash code follow the wrapped dialog function.
 */
package app.promotion.discount

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: ShowMessageDialog
) : Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) &&
            (other is FunctionAdapter)
        ) {
            // Another adapter equals this one only when it wraps an equal function.
            val funcObj = other.functionDelegate
            return function == funcObj
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
