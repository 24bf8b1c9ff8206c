/*
 * Renders one component as a grid of named areas. DCComponent publishes the component state
 * through a composition local, and DCComponentContent reads it back. DCComponentContent then
 * builds a map from area names to content lambdas by walking the area template. It hands that map,
 * together with the template's dimensions, to DCAreasLayout inside the component's own style
 * container.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.hoc.event.EventHandler
import com.quasatra.app.androiduicore.presentation.hoc.href.dcAnchor
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.area.DCAreasLayout
import com.quasatra.app.androiduicore.ui.area.DCAreasLayoutInfo
import com.quasatra.app.androiduicore.ui.commoncomponent.TinySpaceComponent
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.aggregate.TemplateArea

/**
 * Static local, so nodes composed outside a provider read LocalComponentUIStateDefault.
 */
val LocalComponentUIState: ProvidableCompositionLocal<ComponentState> = staticCompositionLocalOf<ComponentState> {
    LocalComponentUIStateDefault
}

@Composable
fun DCComponent(uiState: ComponentUIState) {
    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCComponent componentId = ${uiState.componentState.componentId}" }
    CompositionLocalProvider(
        LocalComponentUIState provides uiState.componentState
    ) {
        // While processing, a small spacer stands in for the whole component, and no event handler
        // or anchor is set up.
        if (!uiState.isProcessing) {
            EventHandler {
                DCComponentContent(
                    Modifier.dcAnchor(uiState.componentState.componentId)
                )
            }
        } else {
            TinySpaceComponent()
        }
    }
}

@Composable
fun DCComponentContent(modifier: Modifier = Modifier) {
    // Reads the state provided by DCComponent, or the default when composed elsewhere.
    val componentState = LocalComponentUIState.current

    // Template [[a, b], [c]] gives 2 rows and, from the last row, 1 column.
    val areaTemplateRows = componentState.areaTemplate.size
    // The column count is taken from the last row of the template
    var areaTemplateColumns = 1
    val areaTemplate = componentState.areaTemplate
    val selfStyle = componentState.selfStyle

    val areaContentMap = mutableMapOf<String, @Composable () -> Unit>()
    componentState.areaTemplate.forEach { row->
        areaTemplateColumns = row.size
        row.forEach { areaName ->
            if (componentState.area[areaName] != null) {
                val areaContentName = (componentState.area[areaName] as TemplateArea).content
                if (areaContentName.isBlank()) {
                    // Blank content still gets a key, mapped to a lambda that draws nothing.
                    areaContentMap[areaName] = {}
                } else {
                    // The key stored is the first matching entry in area's iteration order. When
                    // several areas share one content name, that key may differ from areaName.
                    val areaContentArray = componentState.area.filter {
                        it.value?.content == areaContentName
                    }.toList()
                    areaContentArray.getOrNull(0)?.let {
                        areaContentMap[it.first] = { generateDCContent(it.second?.content)() }
                    }
                }
            }
        }
    }
    DCStyleContainer(
        style = selfStyle
    ) {
        // renderAreasTemplate only builds a composable lambda, so the trailing call is what
        // composes the grid inside the style container.
        renderAreasTemplate(
            columns = areaTemplateColumns,
            rows = areaTemplateRows,
            columnGap = 0,
            rowGap = 0,
            modifier = modifier.then(Modifier.fillMaxWidth()),
            areaTemplate = areaTemplate,
            contentMap = areaContentMap,
        )()
    }
}

/**
 * Defers the DCContent call until the returned lambda is invoked during composition.
 */
fun generateDCContent(areaContentName: String?): @Composable ()->Unit {
    return { DCContent(areaContentName) }
}

fun renderAreasTemplate(
    columns: Int,
    rows: Int,
    columnGap: Int?,
    rowGap: Int?,
    modifier: Modifier,
    areaTemplate: List<List<String>>,
    contentMap: Map<String, @Composable () -> Unit> = mutableMapOf(),
): @Composable () -> Unit {
    return {
        DCAreasLayout(
            gridInfo = DCAreasLayoutInfo(
                columns = columns,
                rows = rows,
                columnGap = columnGap,
                rowGap = rowGap,
                contentMap = contentMap,
                areaTemplate = areaTemplate,
            ),
            modifier = modifier
        )
    }
}
