/*
 * Bridges a ComponentMachine's state flow into Compose and turns it into a ComponentUIState. The
 * latest machine state sits in a saveable MutableState, so it survives configuration changes and
 * saved-state restoration through a map saver that stores each known state as a string. A launched
 * effect copies each emitted state into that holder. The returned ComponentUIState is rebuilt when
 * that state or the context config changes, and it is marked processing while the machine is
 * Checking or Loading.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.component.ComponentState

/**
 * Encodes the state under the "state" key. States not listed save as an empty string, and restore
 * maps any unrecognised value, including that one, back to Checking. For example, Ready saves as
 * "ready" and restores to Ready.
 */
private val ComponentStateSaver: Saver<ComponentState, Any> = mapSaver(
    save = { state ->
        mapOf(
            "state" to when (state) {
                ComponentState.Checking -> "checking"
                ComponentState.Loading -> "loading"
                ComponentState.Ready -> "ready"
                ComponentState.Failure -> "failure"
                ComponentState.ExceedDepth -> "exceedDepth"
                else -> ""
            }
        )
    },
    restore = {
        when (it["state"]) {
            "checking" -> ComponentState.Checking
            "loading" -> ComponentState.Loading
            "ready" -> ComponentState.Ready
            "failure" -> ComponentState.Failure
            "exceedDepth" -> ComponentState.ExceedDepth
            else -> ComponentState.Checking
        }
    }
)

@Composable
fun produceComponentUIState(
    componentMachine: ComponentMachine,
): ComponentUIState {
    /** State from [componentMachine]. */
    val machineState = rememberSaveable(
        stateSaver = ComponentStateSaver,
        init = { mutableStateOf<ComponentState>(ComponentState.Checking) }
    )

    LaunchedEffect(Unit) {
        // Each emission replaces the held value, which recomposes this function and rebuilds the
        // result below.
        componentMachine.machineState.collect {
            machineState.value = it
        }
    }

    // The derivedStateOf is read once inside the remember block, so isProcessing is a plain
    // boolean snapshot of the keyed state. Loading gives true, and Ready or Failure gives false.
    return remember(machineState.value, componentMachine.context.config) {
        val isProcessing = derivedStateOf {
            machineState.value is ComponentState.Checking
                || machineState.value is ComponentState.Loading
        }
        ComponentUIState(
            context = componentMachine.context,
            isProcessing = isProcessing.value,
        )
    }
}
