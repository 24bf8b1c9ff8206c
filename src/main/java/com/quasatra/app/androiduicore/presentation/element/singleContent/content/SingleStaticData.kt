/*
 * Resolves a link or button element's model and style from the component state, wires its action
 * to navigation or the app's event bus, and hands the element provider one child slot drawn
 * through DCContent.
 */
package com.quasatra.app.androiduicore.presentation.element.singleContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.context.LocalNavigationContext
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCButtonInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCLinkInfo
import com.quasatra.app.morpheus.model.EventPayload
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel

/**
 * A single-content element from the template: a link navigates to its href, a button publishes
 * its click events on the app's bus; either draws its child element inside.
 */
@Composable
fun SingleStaticData(elementConfig: ElementConfig, elementId: String) {
    val uiState = LocalComponentUIState.current
    val style = uiState.style[elementConfig.styleId]
    val navigation = LocalNavigationContext.current
    val events = LocalEventContext.current
    val appId = LocalAppGlobal.current.id
    // A model of the wrong type is passed on as null rather than failing the cast; a button
    // publishes each click event on channel "<appId>.<event>" with a CLICK payload carrying the
    // element id, so app "a1" and event "open" give channel "a1.open".
    val info: DCElementUIInfo? = when (elementConfig.elementRef) {
        "Link" -> DCLinkInfo(uiState.data[elementId] as? LinkElementModel, style) { href ->
            navigation.navigate(NavigationInfo(href?.toString()))
        }
        "Button" -> DCButtonInfo(uiState.data[elementId] as? ButtonElementModel, style) { clickEvents ->
            clickEvents?.forEach { events.onEvent("$appId.$it", EventPayload("CLICK", mapOf("id" to elementId))) }
        }
        else -> null
    }
    // Any elementRef other than "Link" or "Button" draws nothing, its child included.
    info ?: return
    // The child id is the template content's string form; null content gives null, which DCContent
    // skips.
    val child = elementConfig.childElementContent?.toString()
    LocalElementUIContent.current.element(info, listOf { DCContent(child) })()
}
