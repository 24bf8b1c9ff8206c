/*
 * Extension that applies a SchedulerTransformer to a Flowable through compose.
 */
package app.callbacks

import app.util.SchedulerTransformer
import io.reactivex.Flowable

internal fun <T : Any> Flowable<T>.composeWithScheduler(message: String = ""): Flowable<T> = this.compose(SchedulerTransformer())
