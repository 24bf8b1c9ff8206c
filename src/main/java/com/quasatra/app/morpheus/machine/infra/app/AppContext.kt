/*
 * Carries one app machine's state: its id, parent, error text and global reference, plus lookup
 * maps of processor machines and suspend subscriber callbacks keyed by string, and an optional
 * scaffold machine.
 */
package com.quasatra.app.morpheus.machine.infra.app

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import com.quasatra.app.morpheus.machine.proccesor.DCMachine

/**
 * As a data class, copy() reuses the same mutable maps, so changes made through a copy also show
 * in the original.
 */
data class AppContext(
    override var id: String,
    override val parent: String = "",
    override val appGlobal: AppGlobal,
    override var error: String = "",
    override val timestamp: String = "",
    val processorUnitRefs: MutableMap<String, DCMachine<*>> = mutableMapOf(),
    var subscriberRefs: MutableMap<String, suspend () -> Unit> = mutableMapOf(),
    var scaffoldRef: ScaffoldMachine? = null
) : ContextBase() {

}
