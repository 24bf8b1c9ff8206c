/*
 * Turns a PageMachine's state flow into a PageUIState for Compose. A remembered MutableState
 * starts at Checking and receives each state the machine emits, from an effect keyed on the
 * machine, so passing a new machine restarts collection. A derived flag treats checking, fetching,
 * no-match and failure states as processing. The PageUIState is rebuilt only when that flag or the
 * context config changes, and it takes its layout fields from the config's page raw data.
 */
package com.quasatra.app.androiduicore.presentation.infra.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.page.PageState
import unnamed.PageUIState

@Composable
fun producePageUIState(
    pageMachine: PageMachine
): PageUIState {
    // Logs on every run of this composable, including each recomposition.
    DCLogger.log(LogLevel.Verbose) { "producePageUIState" }

    val context = pageMachine.context
    // Not saveable, so after recreation it shows Checking until the machine emits again.
    val machineState = remember { mutableStateOf<PageState>(PageState.Checking) }

    LaunchedEffect(pageMachine) {
        pageMachine.machineState.collect {
            machineState.value = it
        }
    }

    // Readers recompose only when the boolean flips. Going from Checking to RouteRelatedFetching
    // stays true, while moving to a state outside the list gives false.
    val isProcessing = remember {
        derivedStateOf {
            when (machineState.value) {
                is PageState.Checking,
                is PageState.RouteRelatedFetching,
                is PageState.PageRelatedFetching,
                is PageState.NoMatch,
                PageState.PageRelatedFailure,
                PageState.RouteRelatedFailure -> { true }
                else -> { false }
            }
        }
    }.value

    // Keyed on the flag rather than the state, so moves between two processing states reuse the
    // same PageUIState.
    return remember(isProcessing, context.config) {
        // Null when config is null, and every page field below then passes null.
        val pageRaw = context.config?.pageRaw

        // Arguments: processing flag, id, area, areas template, mesh area, components, styles, channel name, context, "_self" style
        PageUIState(
            isProcessing,
            context.id,
            pageRaw?.area,
            pageRaw?.areasTemplate,
            pageRaw?.meshArea,
            pageRaw?.component,
            pageRaw?.style,
            pageRaw?.channelName,
            context,
            pageRaw?.style?.get("_self")
        )
    }
}
