/*
 * Renders one scaffold item, such as a dialog, modal, toast, bottom sheet or drawer, from the
 * state of a ScaffoldItemMachine. DCScaffoldItem reads the machine's UI state and builds a
 * composable for its page or component content. It wraps that composable in DCAnchorContainer and
 * passes it, with a visibility flag, to scaffoldContent, which turns the type string into a
 * DCScaffoldUIInfo. That info goes to the scaffold from LocalScaffoldUIContent inside a Box.
 * Nothing is drawn while the machine is processing or when the type yields no info.
 */
package com.quasatra.app.androiduicore.presentation.infra.scaffoldItem

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalScaffoldUIContent
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.hoc.href.DCAnchorContainer
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.androiduicore.presentation.infra.page.DCPage
import com.quasatra.app.androiduicore.presentation.infra.page.producePageUIState
import com.quasatra.app.androiduicore.ui.scaffold.DCBottomSheetInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCDialogInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCDrawerInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCModalInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCScaffoldUIInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCToastInfo
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldTypeBook
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.machine.infra.page.PageMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState
import com.quasatra.app.morpheus.machine.proccesor.DCMachine

import kotlinx.coroutines.CoroutineScope

@Composable
fun DCScaffoldItem(machine: ScaffoldItemMachine?, type: String, modifier: Modifier) {
    // A null machine emits nothing, because the function returns before any composable call.
    machine ?: return
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCScaffoldItem type = $type" }
    val (
        isProcessing,
        id,
        state,
        contentType,
        contentId,
        contentMachine
    ) = produceScaffoldItemUIState(machine)
    // While the machine is processing, no content, info or Box is composed; the item appears only
    // after a later recomposition with isProcessing false.
    if (isProcessing) {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] DCScaffoldItem isProcessing $type" }
        return
    }
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCScaffoldItem id = $id, contentType $contentType, contentId $contentId" }
    // This call only builds a lambda. The page or component UI state is produced later, when the
    // scaffold invokes the content inside its own layout.
    val dcContent: @Composable () -> Unit = generateDCContent(
        contentType = contentType,
        contentRef = contentMachine
    )
    val dcContentWrapped: @Composable () -> Unit = { DCAnchorContainer { dcContent() } }
    // Recomputed only when state changes, and true only for ScaffoldItemState.Visible. Any other
    // state still builds an info, but with show = false, so the scaffold gets the item in a hidden
    // state rather than nothing.
    val visible = remember(state) { state is ScaffoldItemState.Visible }
    val info = scaffoldContent(
        type = type,
        visible = visible,
        content = dcContentWrapped
    )
    // A null info means the type is not drawn here (unknown or nav bar); no Box is emitted
    // in that case.
    if (info != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The scaffold gets both the raw type string and the built info, so it can tell items
            // apart by type as well as by info class.
            LocalScaffoldUIContent.current.scaffold(type, info)
        }
    }
}

/**
 * Picks the renderer by both the content-type string and the machine's runtime class. If they
 * disagree, for example contentType "component" with a PageMachine, or if the string is anything
 * else, the lambda renders nothing and raises no error.
 */
private fun generateDCContent(contentType: String, contentRef: DCMachine<*>): @Composable () -> Unit = {
    if (contentType == "page") {
        if (contentRef is PageMachine) {
            DCPage(producePageUIState(contentRef))
        }
    } else if (contentType == "component") {
        if (contentRef is ComponentMachine) {
            DCComponent(produceComponentUIState(contentRef))
        }
    }
}

@Composable
private fun scaffoldContent(
    type: String,
    visible: Boolean,
    content: @Composable () -> Unit
): DCScaffoldUIInfo? {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent type = $type" }
    val scope : CoroutineScope = rememberCoroutineScope()
    val appGlobal = LocalAppGlobal.current
    val eventContext = LocalEventContext.current
    // from maps the string to a known type. A null result lands in the last branch and gives a
    // null info.
    val book = ScaffoldTypeBook.from(type)
    var info: DCScaffoldUIInfo? = null
    when (book) {
        // The dialog, modal, toast and bottom sheet dismiss callbacks only log. They leave the
        // machine untouched, so show keeps following the machine's state alone.
        ScaffoldTypeBook.Dialog -> {
            info = DCDialogInfo(
                show = visible,
                onDismissRequest = {
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent dialog dismissed" }
                },
                content = { content() }
            )
        }
        ScaffoldTypeBook.Modal -> {
            info = DCModalInfo(
                show = visible,
                onDismissRequest = {
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent modal dismissed" }
                },
                content = { content() }
            )
        }
        ScaffoldTypeBook.Toast -> {
            info = DCToastInfo(
                show = visible,
                onDismissRequest = {
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent toast dismissed" }
                },
                content = { content() }
            )
        }
        ScaffoldTypeBook.BottomSheet -> {
            info = DCBottomSheetInfo(
                show = visible,
                onDismissRequest = {
                    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent bottom sheet dismissed" }
                },
                content = { content() }
            )
        }
        ScaffoldTypeBook.Drawer -> {
            // A drawer info takes no dismiss callback, only the show flag and the drawer content.
            info = DCDrawerInfo(show = visible, drawerContent = { content() })
        }
        // These types are not rendered as a scaffold item
        ScaffoldTypeBook.FixNavBar, null -> {}
    }
    DCLogger.log(LogLevel.Verbose) { "[UICORE] scaffoldContent type = $type and info = $info" }
    // Non-null for the five drawable types; null for FixNavBar and for any string that from cannot
    // map.
    return info
}
