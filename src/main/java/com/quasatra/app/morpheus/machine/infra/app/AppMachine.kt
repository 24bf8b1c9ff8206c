package com.quasatra.app.morpheus.machine.infra.app

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldMachine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The root machine of an app, bound to that app's shared state.
 */
class AppMachine(val appGlobal: AppGlobal) {
    val id: String get() = appGlobal.id

    val context: AppContext = AppContext(id = appGlobal.id, appGlobal = appGlobal)
    private val _machineState = MutableStateFlow<AppState>(AppState.Fetching)
    val machineState: StateFlow<AppState> = _machineState

    init {
        // Loads the site's theme and routes, then builds the scaffold with one body per route.
        appScope.launch {
            // A site without a theme still shows its routes.
            val theme = runCatching { appGlobal.infraService.getInitConfig().theme }.getOrNull()
            theme?.let {
                appGlobal.globalStyle = it.globalStyle
                appGlobal.globalVar = it.globalVar
            }
            runCatching {
                appGlobal.infraService.getRoutingMap()
            }.onSuccess { routes ->
                context.scaffoldRef = ScaffoldMachine(appGlobal, routes.keys.toList(), theme?.scaffold)
                _machineState.value = AppState.Ready
            }.onFailure {
                context.error = it.toString()
                _machineState.value = AppState.Failure
            }
        }
    }
}
