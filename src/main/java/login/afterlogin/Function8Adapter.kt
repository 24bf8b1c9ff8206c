/*
 * Adapts an eight-argument Kotlin function to RxJava's Function8. It passes the values in the same
 * order and returns the function's result as it is, with every type erased to Any.
 */
package login.afterlogin

import io.reactivex.functions.Function8

class Function8Adapter(val function: (Any, Any, Any, Any, Any, Any, Any, Any) -> Any): Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any,
        t6: Any,
        t7: Any,
        t8: Any
    ): Any {
        return function.invoke(
            t1,
            t2,
            t3,
            t4,
            t5,
            t6,
            t7,
            t8
        )
    }
}
