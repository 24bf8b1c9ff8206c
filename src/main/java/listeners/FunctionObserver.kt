/*
 * Wraps a function as a LiveData Observer. Its equality and hashCode come from that function, so
 * it matches any observer whose getFunctionDelegate returns an equal function.
 */
package listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 観察者實現
 *
 * @property function (T?) -> Unit 處理函式
 */
class FunctionObserver<T>(
    private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
