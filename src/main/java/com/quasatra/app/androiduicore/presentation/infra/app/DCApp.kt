/*
 * Renders the app root from the app machine. While its derived UI state is processing, only a log
 * line is written and nothing is drawn. Otherwise the machine's scaffold reference and the
 * navigator go to DCScaffold.
 */
package com.quasatra.app.androiduicore.presentation.infra.app

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.infra.scaffold.DCScaffold
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.app.AppMachine

@Composable
fun DCApp(
    appMachine: AppMachine,
    navigator: Navigator
) {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCApp" }

    val uiState = produceAppUIState(
        appMachine = appMachine,
    )

    // Ready and Failure both take the else path, so a failed machine still gets the scaffold.
    if (uiState.isProcessing) {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] appMachine is Fetching" }
    } else {
        DCScaffold(
            machine = appMachine.context.scaffoldRef,
            navigator = navigator
        )
    }
}
