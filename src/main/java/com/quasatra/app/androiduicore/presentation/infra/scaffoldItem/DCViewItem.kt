/*
 * Draws one scaffold item from its state machine: the machine becomes UI state, a hidden item
 * draws nothing, and the content type picks whether the content machine is shown as a page or a
 * component. Any other content type, or a content machine of the wrong class, also draws nothing.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.androiduicore.presentation.infra.page.DCPage
import com.quasatra.app.androiduicore.presentation.infra.page.producePageUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine

@Composable
fun DCViewItem (
    machine: ScaffoldItemMachine?
) {
    if (machine == null) return

    DCLogger.log(LogLevel.Verbose) { "[UICORE] ViewItem stateMachine id =" + machine.context.id }

    val state = produceScaffoldItemUIState(machine)
    // Destructuring is positional, so these names must follow the order of the state type's
    // components.
    val (
        hidden,
        id,
        ordinal,
        contentType,
        contentId,
    ) = state

    if (hidden) return

    DCLogger.log(LogLevel.Verbose) { "[UICORE] ViewItem id = ${id}, contentType = ${contentType}, contentId = ${contentId}" }

    if (contentType == "page") {
        val machine = state.contentMachine as? PageMachine

        if (machine != null) {
            DCPage(producePageUIState(machine))
        }
    } else if (contentType == "component") {
        // A failed cast returns early, just as the null check does for pages.
        val machine = state.contentMachine as? ComponentMachine ?: return

        DCComponent(produceComponentUIState(machine))
    }
}
