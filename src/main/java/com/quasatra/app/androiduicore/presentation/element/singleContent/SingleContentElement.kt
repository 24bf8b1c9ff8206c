/*
 * Chooses how a single-content element is rendered: it reads the component UI state, parses the
 * element's config once per component and element pair, and hands dynamic configs to
 * SingleDynamicData and all others to SingleStaticData.
 */
package com.quasatra.app.androiduicore.presentation.element.singleContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quasatra.app.androiduicore.presentation.element.singleContent.content.SingleDynamicData
import com.quasatra.app.androiduicore.presentation.element.singleContent.content.SingleStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.DCConfigUtils
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun SingleContentElement(elementId: String){
    val uiState = LocalComponentUIState.current
    // The key joins the component id and element id with a dot, so component "card" and element
    // "title" give "card.title", and parsing reruns only when either id changes.
    val configId = remember (uiState.id + "." + elementId)
    {DCConfigUtils.parseElementConfig(elementId, uiState)}

    if(configId.isDynamicContent()){
        DCLogger.log(LogLevel.Debug) { "[SingleContentElement] calling SingleDynamicData ..." }
        SingleDynamicData(configId, elementId)
    }
    else {
       SingleStaticData(configId, elementId)
    }
}
