package search.page

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer and discards the function's result.
 */
public class FunctionConsumer(private val function: Function1<Any?, *>, private val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // every kind forwards the item to the wrapped function
        when (kind) {
            0 -> function(o)
            else -> function(o)
        }
    }
}
