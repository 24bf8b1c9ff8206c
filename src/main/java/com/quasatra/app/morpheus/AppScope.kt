package com.quasatra.app.morpheus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A new scope on each call, so cancelling one app's scope leaves the others running; a failing
 * child does not cancel its siblings.
 */
fun getAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
