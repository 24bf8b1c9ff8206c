package com.quasatra.app.morpheus.machine.proccesor

import com.quasatra.app.morpheus.machine.ContextBase
import kotlinx.coroutines.flow.StateFlow

/**
 * A machine of the design-cloud tree: its context and the state flow the renderer collects.
 */
abstract class DCMachine<S>(val id: String) {
    abstract val context: ContextBase
    abstract val machineState: StateFlow<S>
}
