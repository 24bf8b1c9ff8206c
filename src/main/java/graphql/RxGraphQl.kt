package graphql

import g0.q_2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException

/** A GraphQL response's data; a response without data is an error. */
fun <D> Flowable<q_2<D>>.unwrap(): Flowable<D> = map { it.b ?: throw IOException("GraphQL: no data") }

object RxGraphQl {
    /** The data, delivered on the main thread. */
    @JvmStatic
    fun <D> mapResponse(response: Flowable<D>): Flowable<D> = response.observeOn(AndroidSchedulers.mainThread())
}
