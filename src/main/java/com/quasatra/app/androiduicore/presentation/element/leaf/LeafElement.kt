/*
 * Renders one leaf element of the current component. It parses the element's configuration once
 * for each component and element pair, then hands it to the dynamic renderer or the static one,
 * depending on whether that configuration is marked as dynamic content.
 */
package com.quasatra.app.androiduicore.presentation.element.leaf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quasatra.app.androiduicore.presentation.element.leaf.content.LeafDynamicData
import com.quasatra.app.androiduicore.presentation.element.leaf.content.LeafStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun LeafElement(
    elementId: String,
) {
    val componentState = LocalComponentUIState.current
    // The cache key joins the component id and the element id with a dot, so "card" and "title"
    // give "card.title". The config is parsed again only when either id changes.
    val key = remember(componentState.id + "." + elementId) {
        DCConfigUtils.parseElementConfig(elementId, componentState)
    }
    val isDynamic = key.isDynamicContent()

    if (isDynamic) {
        DCLogger.log(
            logLevel = LogLevel.Debug,
            msgLambda = { "[UICORE] DCContent LeafElement is dynamic configured" },
        )

        LeafDynamicData(key, elementId)
    } else {
        LeafStaticData(key, elementId)
    }
}
