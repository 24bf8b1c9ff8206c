/*
 * Launches each block as a concurrent child coroutine; coroutineScope returns only after all of
 * them complete and rethrows the first failure.
 */
package com.quasatra.app.morpheus.misc.asyncUtils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun awaitAll(vararg blocks: suspend () -> Unit) {
    coroutineScope {
        blocks.forEach { launch { it() } }
    }
}
