package graphql

import g0.QueryResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException

/** A GraphQL response's data; a response without data is an error. */
fun <D> Flowable<QueryResponse<D>>.unwrap(): Flowable<D> = map { it.data ?: throw IOException("GraphQL: no data") }

object RxGraphQl {
    /** The data, delivered on the main thread. */
    @JvmStatic
    fun <D> mapResponse(response: Flowable<D>): Flowable<D> = response.observeOn(AndroidSchedulers.mainThread())
}
