package couponcore

import io.reactivex.functions.Function

/** Maps a value through [mapper] ([kind] kept as callers give it). */
class ValueMapper<T : Any, R : Any>(private val mapper: (T) -> R, private val kind: Int) : Function<T, R> {
    override fun apply(t: T): R = mapper(t)
}
