package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits every inner flow completely, one after another, in the order they arrive.
fun <T> Flow<Flow<T>>.compatFlattenConcat(): Flow<T> = flow {
    // Later inner flows wait until the current one completes.
    collect { emitAll(it) }
}
