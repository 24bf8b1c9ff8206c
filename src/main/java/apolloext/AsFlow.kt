package apolloext

import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow as reactiveAsFlow

/** The GraphQL responses of a query call as a coroutine Flow. */
fun <T : Any> Flowable<T>.asFlow(): Flow<T> = reactiveAsFlow()
