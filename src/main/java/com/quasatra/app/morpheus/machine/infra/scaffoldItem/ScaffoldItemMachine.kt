package com.quasatra.app.morpheus.machine.infra.scaffoldItem

import com.quasatra.app.morpheus.machine.proccesor.DCMachine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

sealed class ScaffoldItemState {
    object Visible : ScaffoldItemState()
    object Hidden : ScaffoldItemState()
}

/**
 * One scaffold item (a route's body, a dialog, a drawer...) holding the page or component it shows.
 */
class ScaffoldItemMachine(
    override val context: ScaffoldItemContext,
    initialState: ScaffoldItemState = ScaffoldItemState.Visible,
) : DCMachine<ScaffoldItemState>(context.id) {
    override val machineState: MutableStateFlow<ScaffoldItemState> = MutableStateFlow(initialState)

    /** Shows a hidden item, hides a shown one (an overlay opened and closed by its event). */
    fun toggle() {
        machineState.value = if (machineState.value == ScaffoldItemState.Visible) ScaffoldItemState.Hidden else ScaffoldItemState.Visible
    }
}
