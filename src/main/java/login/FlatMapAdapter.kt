package login

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** Hands a token-to-request function to flatMap; the request's answers are read as [R]. */
internal class FlatMapAdapter<T : Any, R>(private val request: (T) -> Any) : Function<T, Publisher<R>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): Publisher<R> = request(t) as Publisher<R>
}
