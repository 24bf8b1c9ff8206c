package app.callbacks

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs a stream's work on the IO scheduler and hands its items over on the main thread. */
fun <T> composeWithScheduler(): FlowableTransformer<T, T> = ioToMain()

/** [composeWithScheduler] applied to this stream. */
fun <T> Flowable<T>.composeWithScheduler(): Flowable<T> = compose(ioToMain())

private fun <T> ioToMain(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
