/*
 * Exposes HeaderMap as headers through one shared instance, and Bootstrap.initialize() runs first,
 * when the companion object loads.
 */
package app.config

import core.Bootstrap
import core.HeaderMap
import kotlin.jvm.JvmField

class DefaultHeaders {
    companion object {
        init {
            Bootstrap.initialize()
        }

        @JvmField
        val instance = DefaultHeaders()
    }

    val headers: Map<String, String> = HeaderMap
}
