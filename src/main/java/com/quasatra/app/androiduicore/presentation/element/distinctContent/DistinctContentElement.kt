/*
 * Chooses how to draw one element of the surrounding component. It reads the component state from
 * the composition, parses the element's config once per component and element pair, and passes the
 * config to either the dynamic or the static renderer.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.DistinctDynamicData
import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.DistinctStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun DistinctContentElement(
    elementId: String,
) {
    val componentUIState = LocalComponentUIState.current
    // Joins the two ids with a dot, so component "c1" and element "title" give "c1.title".
    val cacheKey = "${componentUIState.id}.$elementId"

    // Re-parse the element config only when the component/element pair changes
    val config = remember(cacheKey) {
        // The current componentUIState is used only when the key changes, so later state updates
        // that keep the same ids reuse the cached config.
        DCConfigUtils.parseElementConfig(elementId, componentUIState)
    }

    if (config.isDynamicContent()) {
        DCLogger.log(LogLevel.Debug) { "[UICORE] DCContent Distinct Dynamic Content" }
        DistinctDynamicData(config, elementId)
    } else {
        DistinctStaticData(config, elementId)
    }
}
