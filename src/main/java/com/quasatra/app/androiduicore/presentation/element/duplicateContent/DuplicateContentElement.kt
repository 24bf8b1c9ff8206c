/*
 * Picks how a duplicate-content element is drawn. Its config is parsed from the current component
 * UI state and cached. Dynamic configs then go to DuplicateDynamicData and all others to
 * DuplicateStaticData, both given the same config and element id.
 */
package com.quasatra.app.androiduicore.presentation.element.duplicateContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.content.DuplicateDynamicData
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.content.DuplicateStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.androiduicore.presentation.infra.component.localComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
internal fun DuplicateContentElement(elementId: String) {
    val uiState = localComponentUIState.current

    // The cache key joins component id and element id, e.g. component c1 and element e2 give
    // c1.e2. The config is parsed again only when that string changes, not when other uiState
    // fields do.
    val config: ElementConfig = remember("${uiState.id}.${elementId}") {
        DCConfigUtils.parseElementConfig(elementId, uiState)
    }

    if (config.isDynamicContent()) {
        DCLogger.log(logLevel = LogLevel.Debug, msgLambda = { "[UICORE] DCContent Duplicate Dynamic Content $config" })
        DuplicateDynamicData(config, elementId)
    } else {
        DuplicateStaticData(config, elementId)
    }
}
