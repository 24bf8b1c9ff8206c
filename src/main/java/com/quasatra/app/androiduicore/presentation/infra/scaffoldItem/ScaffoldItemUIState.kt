/*
 * Turns a scaffold item machine's state flow and context into the UI state that decides whether
 * the item is drawn and which content machine draws it.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState
import com.quasatra.app.morpheus.machine.proccesor.DCMachine

/** An item is processing (drawn as nothing) while it has no content or is not visible. */
data class ScaffoldItemUIState(
    val isProcessing: Boolean,
    val id: String,
    val state: ScaffoldItemState,
    val contentType: String,
    val contentId: String?,
    val contentMachine: DCMachine<*>,
)

@Composable
fun produceScaffoldItemUIState(machine: ScaffoldItemMachine): ScaffoldItemUIState {
    val state by machine.machineState.collectAsStateWithLifecycle()
    /**
     * A page reference wins over a component reference when both are set.
     */
    val content = machine.context.pageContentRef ?: machine.context.componentContentRef
    /**
     * With no content the item machine itself stands in as contentMachine, keeping the field
     * non-null; the item is then processing anyway.
     */
    return ScaffoldItemUIState(
        isProcessing = content == null || state !is ScaffoldItemState.Visible,
        id = machine.context.id,
        state = state,
        contentType = machine.context.contentType,
        contentId = machine.context.contentId,
        contentMachine = content ?: machine,
    )
}
