package rxutil

import g0.QueryResponse
import graphql.unwrap
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/** A GraphQL response's data; a response without data is an error. */
fun <D> Flowable<QueryResponse<D>>.rxJavaWrapper(): Flowable<D> = unwrap()

/** Delivers on the main thread. */
fun <T> Flowable<T>.schedule(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
