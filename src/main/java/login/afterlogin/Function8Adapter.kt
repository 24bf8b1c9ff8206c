package login.afterlogin

import io.reactivex.functions.Function8

/**
 * Lets a Kotlin lambda serve as an RxJava Function8. Arguments and result are untyped, so callers
 * cast.
 */
class Function8Adapter(val function: (Any, Any, Any, Any, Any, Any, Any, Any) -> Any): Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
        p6: Any,
        p7: Any
    ): Any {
        return function.invoke(
            p0,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7
        )
    }
}
