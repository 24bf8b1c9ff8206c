package com.quasatra.app.morpheus

import kotlinx.coroutines.CoroutineScope

/**
 * Process-wide scope shared by the kernel's long-lived subscriptions.
 */
val appScope: CoroutineScope = getAppScope()
