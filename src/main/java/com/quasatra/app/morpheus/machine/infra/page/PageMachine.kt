/*
 * Loads the page for one route path in a coroutine on appScope. The state goes Checking,
 * RouteRelatedFetching, and then one of three ends. It becomes RouteRelatedFailure if the fetch
 * throws, NoMatch if the route has no page, or Ready. On success it creates one ComponentMachine
 * per page component, and each starts its own load at once. It then stores the page config before
 * the state turns Ready.
 */
package com.quasatra.app.morpheus.machine.infra.page

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.proccesor.DCMachine
import com.quasatra.app.morpheus.model.aggregate.DCPageRaw
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

sealed class PageState {
    object Checking : PageState()
    object RouteRelatedFetching : PageState()
    object PageRelatedFetching : PageState()
    object NoMatch : PageState()
    object RouteRelatedFailure : PageState()
    object PageRelatedFailure : PageState()
    object Ready : PageState()
}

class PageConfig(val pageRaw: DCPageRaw)

/**
 * componentRefs and config are filled only on the successful path; after a failure or NoMatch they
 * stay empty and null.
 */
class PageContext(
    override val id: String,
    override val appGlobal: AppGlobal,
    override val parent: String = "",
    override val error: String = "",
    override val timestamp: String = "",
) : ContextBase() {
    /**
     * Null until Ready, and set just before it.
     */
    var config: PageConfig? = null
    /** Keyed "pageId.componentId" (the page machine's id, as the page UI reads it). */
    var componentRefs: Map<String, ComponentMachine> = mapOf()
}

/**
 * Loads the page a route shows (route view), or, when the route names only the page's id, the
 * page itself (page related), then one component machine per component of the page.
 */
class PageMachine(appGlobal: AppGlobal, val path: String) : DCMachine<PageState>(path) {
    override val context = PageContext(id = path, appGlobal = appGlobal)
    private val _machineState = MutableStateFlow<PageState>(PageState.Checking)
    override val machineState: StateFlow<PageState> = _machineState

    init {
        appScope.launch {
            _machineState.value = PageState.RouteRelatedFetching
            // Any exception ends the coroutine at RouteRelatedFailure; the exception itself is
            // dropped.
            val route = runCatching { appGlobal.infraService.getRouteRelatedConfig(path, null) }
                .getOrElse { _machineState.value = PageState.RouteRelatedFailure; return@launch }
            // A route that resolves without a page ends at NoMatch, and no component machines are
            // created.
            val page = route.page ?: run {
                _machineState.value = PageState.NoMatch
                return@launch
            }
            // For example, path "/home" and component id "c1" give the key "/home.c1". Creating
            // each ComponentMachine starts its fetch right away. Two entries with the same id keep
            // only the last machine under their key.
            context.componentRefs = page.component.values.associate { "${context.id}.${it.id}" to ComponentMachine(appGlobal, it.id) }
            context.config = PageConfig(page)
            _machineState.value = PageState.Ready
        }
    }
}
