/*
 * Builds the app's scaffold: one ScaffoldItemMachine per route path, each holding a PageMachine
 * for that path. It also builds the drawer and bottom-sheet overlays when the theme's Scaffold
 * names their components. Each overlay starts hidden, holds a ComponentMachine, and toggles on
 * every event from its own channel. The scaffold's own state is fixed at Ready; pages and
 * components report progress through their own machines. Constructing it starts the page load for
 * every route at once.
 */
package com.quasatra.app.morpheus.machine.infra.scaffold

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemContext
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.proccesor.DCMachine
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.eventbus.SubscribeOption
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState
import com.quasatra.app.morpheus.model.raw.Scaffold
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

sealed class ScaffoldState {
    object Ready : ScaffoldState()
}

/**
 * The scaffold's parts: one body per route (keyed by path), the dialogs per view, and the overlay
 * items (none until the site names them).
 */
class ScaffoldContext(
    override val id: String,
    override val appGlobal: AppGlobal,
    override val parent: String = "",
    override val error: String = "",
    override val timestamp: String = "",
    val bodyRefs: Map<String, ScaffoldItemMachine>,
) : ContextBase() {
    /**
     * Dialog items keyed by view. Kept in a flow so collectors see the whole map replaced.
     */
    val dialogRefsFlow = MutableStateFlow<Map<String, List<ScaffoldItemMachine>>>(mapOf())
    /**
     * A snapshot of the flow's current map; it changes only when dialogRefsFlow.value is
     * reassigned.
     */
    val dialogRef: Map<String, List<ScaffoldItemMachine>> get() = dialogRefsFlow.value
    var fixNavBarRef: ScaffoldItemMachine? = null
    /**
     * Set in init when the theme names a drawer component, otherwise null; bottomSheetRef works
     * the same way.
     */
    var drawerRef: ScaffoldItemMachine? = null
    var bottomSheetRef: ScaffoldItemMachine? = null
    var modalRef: ScaffoldItemMachine? = null
    var toastRef: ScaffoldItemMachine? = null
}

/**
 * The id is the app id plus ".scaffold", e.g. app "a1" gives "a1.scaffold".
 */
class ScaffoldMachine(appGlobal: AppGlobal, paths: List<String>, scaffold: Scaffold? = null) : DCMachine<ScaffoldState>("${appGlobal.id}.scaffold") {
    /**
     * Each body item uses its path as id, contentId and key, and shows "page" content. Its
     * PageMachine begins loading as soon as it is built.
     */
    override val context = ScaffoldContext(
        id = id,
        appGlobal = appGlobal,
        bodyRefs = paths.associateWith { path ->
            ScaffoldItemMachine(
                ScaffoldItemContext(id = path, appGlobal = appGlobal, contentType = "page", contentId = path, path = path)
            ).apply { context.contentRef = PageMachine(appGlobal, path) }
        }
    )
    /**
     * A plain StateFlow that is never updated, so the scaffold stays Ready.
     */
    override val machineState: StateFlow<ScaffoldState> = MutableStateFlow(ScaffoldState.Ready)

    init {
        // Runs after the context initializer above, so context already exists. A null scaffold or
        // missing drawer leaves the ref null and subscribes to nothing.
        context.drawerRef = scaffold?.drawer?.let { overlay(appGlobal, "drawer", it) }
        context.bottomSheetRef = scaffold?.bottomSheet?.let { overlay(appGlobal, "bottomSheet", it) }
    }
}

/**
 * An overlay item showing a component, hidden until an event on the app's channel named after it
 * (a button's click event "drawer" or "bottomSheet") opens it; the next one closes it.
 */
private fun overlay(appGlobal: AppGlobal, name: String, componentId: String): ScaffoldItemMachine =
    ScaffoldItemMachine(
        ScaffoldItemContext(id = name, appGlobal = appGlobal, contentType = "component", contentId = componentId),
        ScaffoldItemState.Hidden,
    ).apply {
        // The component starts loading at creation, even while the overlay is hidden.
        context.contentRef = ComponentMachine(appGlobal, componentId)
        // Channel is app id plus name, e.g. "a1.drawer". Every event calls toggle, so the first
        // opens the overlay and the next closes it. launch lets the builder return without waiting
        // on the subscription.
        appScope.launch { appGlobal.eventEmitter.subscribeWithChannel("${appGlobal.id}.$name", SubscribeOption()) { toggle() } }
    }
