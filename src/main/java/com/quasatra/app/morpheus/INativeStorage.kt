package com.quasatra.app.morpheus

/**
 * native storage interface
 * 可以跨越平台的 interface
 */
interface INativeStorage {
    // TODO: create typed params
    // native can write data
    fun write(data: Any?, onComplete: () -> Unit)

    // TODO: create typed params
    // native can read data
    fun read(data: Any?): Any?
}
