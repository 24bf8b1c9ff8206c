package com.google.android.exoplayer2

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs an API call's Flowable on the I/O threads and delivers its results on the main thread. */
object RxSchedulers {
    @JvmStatic
    fun <T> ioToMain(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
