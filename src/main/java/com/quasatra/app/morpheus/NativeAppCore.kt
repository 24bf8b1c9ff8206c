package com.quasatra.app.morpheus

import com.quasatra.app.morpheus.core.AppGlobal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Callbacks the native side supplies to the kernel.
 */
interface INativeBehavior {
    fun navigation()
    fun tracking()
}

/**
 * The kernel's link to the native app: its behaviour callbacks and its storage.
 */
interface INativeAppCore {
    fun setupNative(behavior: INativeBehavior)
    fun setupStorage(storage: INativeStorage?)
}

/**
 * Keeps the latest behaviour and storage set by the native app; null until set.
 */
class NativeAppCore(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val appGlobal: AppGlobal
) : INativeAppCore {
    var behavior: INativeBehavior? = null
        private set
    var storage: INativeStorage? = null
        private set

    override fun setupNative(behavior: INativeBehavior) {
        this.behavior = behavior
    }

    override fun setupStorage(storage: INativeStorage?) {
        this.storage = storage
    }
}
