package loginpassword

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** Hands a mapper to flatMap (app.brivanor.DialogClickListener's login retry). */
class FlatMapFunction<T : Any, R : Any>(private val mapper: (T) -> Publisher<R>) : Function<T, Publisher<R>> {
    override fun apply(t: T): Publisher<R> = mapper(t)
}
