/*
 * Abstract serializable base requiring each context to supply a string id, timestamp, parent and
 * error, plus a nullable internal AppGlobal.
 */
package com.quasatra.app.morpheus.machine

import com.quasatra.app.morpheus.core.AppGlobal
import kotlinx.serialization.Serializable

@Serializable
@Suppress("LeakingThis")
abstract class ContextBase {
    abstract val id: String

    internal abstract val appGlobal: AppGlobal?

    abstract val timestamp: String
    abstract val parent: String
    abstract val error: String
}
