/*
 * Renders a slot element by parsing its config from the current component state, then passing it
 * to the dynamic or static slot renderer according to isDynamicContent.
 */
package com.quasatra.app.androiduicore.presentation.element.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quasatra.app.androiduicore.presentation.element.slot.content.SlotDynamicData
import com.quasatra.app.androiduicore.presentation.element.slot.content.SlotStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState

@Composable
fun SlotContentElement(elementId: String) {
    val componentState = LocalComponentUIState.current
    val componentId = componentState.id
    val elementKey = "$componentId.$elementId"
    // The parsed config is cached under the "componentId.elementId" key, so parsing runs again
    // only when either id changes, not on other component state changes.
    val config = remember(elementKey) {
        DCConfigUtils.parseElementConfig(elementId, componentState)
    }

    if (config.isDynamicContent()) {
        SlotDynamicData(config, elementId)
    } else {
        SlotStaticData(config, elementId)
    }
}
