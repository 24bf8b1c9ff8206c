/*
 * Turns the app machine's state flow into an AppUIState for composition. A new AppUIState is built
 * whenever the collected state changes.
 */
package com.quasatra.app.androiduicore.presentation.infra.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.app.AppMachine
import com.quasatra.app.morpheus.machine.infra.app.AppState

@Composable
fun produceAppUIState(
    appMachine: AppMachine
): AppUIState {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] produceAppUIState" }

    // Fetching is the value until the flow first emits, so the first frame reports processing;
    // collection also pauses when the lifecycle drops below its active state.
    val machineState by appMachine.machineState.collectAsStateWithLifecycle(AppState.Fetching)
    // Keyed on machineState, so the block reruns once per distinct state and the derived flag is
    // read once per key.
    return remember(machineState) {
        val isProcessing by derivedStateOf {
            // Only Fetching maps to true; Ready, Failure and any other state give false.
            when (machineState) {
                is AppState.Fetching -> true
                is AppState.Ready -> false
                is AppState.Failure -> false
                else -> false
            }
        }
        return@remember AppUIState(
            isProcessing = isProcessing
        )
    }
}
