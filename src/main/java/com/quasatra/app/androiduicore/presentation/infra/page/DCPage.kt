/*
 * Renders a page from its UI state. While the state is processing it draws nothing; otherwise it
 * provides a page context and lays out areas in one of two ways. If a mesh area is set, the areas
 * go into a mesh container; if not, they fill a grid built from the areas template. In both cases
 * an area's component keys go to visible component configs, then to component machines keyed
 * "pageId.componentId", which are drawn as components. The mesh path styles each component with
 * its area style, while the template path wraps the whole grid in the page's own style and makes
 * it scroll vertically.
 */
package com.quasatra.app.androiduicore.presentation.infra.page

import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.presentation.context.PageContextProvider
import com.quasatra.app.androiduicore.presentation.hoc.href.LocalScrollStateContext
import com.quasatra.app.androiduicore.presentation.infra.component.DCComponent
import com.quasatra.app.androiduicore.presentation.infra.component.produceComponentUIState
import com.quasatra.app.androiduicore.presentation.infra.component.renderAreasTemplate
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.commoncomponent.TinySpaceComponent
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.MeshContainer
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachine
import com.quasatra.app.morpheus.model.aggregate.Area
import com.quasatra.app.morpheus.model.aggregate.Component
import com.quasatra.app.morpheus.model.aggregate.MeshArea
import com.quasatra.app.morpheus.model.valueobject.Style
import unnamed.PageUIState

@Composable
fun DCPage(uiState: PageUIState) {
    // Only a verbose log line is written in this case, so the page stays blank until processing
    // ends.
    if (uiState.isProcessing) {
        DCLogger.log(LogLevel.Verbose) { "[UICORE] DCPage is isProcessing" }
        return
    }
    // Null collections in the state become empty ones, so a state with no areas or components
    // renders an empty layout instead of failing.
    PageContextProvider(uiState) {
        DCPageContent(
            pageId = uiState.id,
            areas = uiState.area.orEmpty(),
            areasTemplate = uiState.areasTemplate.orEmpty(),
            meshArea = uiState.meshArea,
            components = uiState.component.orEmpty(),
            componentRefs = uiState.context?.componentRefs.orEmpty(),
            styles = uiState.style.orEmpty(),
            selfStyle = uiState.selfStyle,
        )
    }
}

// 模板引擎：双层循环按「模板布局」配置区域格子，每格再内层循环渲染该区域内的组件列表。
@Composable
private fun DCPageContent(
    pageId: String,
    areas: Map<String, Area>,
    areasTemplate: List<List<String>>,
    meshArea: MeshArea?,
    components: Map<String, Component>,
    componentRefs: Map<String, ComponentMachine>,
    styles: Map<String, Style> = mapOf(),
    selfStyle: Style?,
) {
    // A mesh area takes precedence, and the areas template is then ignored entirely.
    if (meshArea != null) {
        // One content lambda is built per area in the map's iteration order, and the area keys
        // themselves are not used.
        val content: List<@Composable () -> Unit> = areas.map { (_, value) ->
            val areaStyle = styles[value.style]
            @Composable { value.component?.forEach { componentKey -> AreaComponent(pageId, componentKey, areaStyle, components, componentRefs) } }
        }
        // A missing column or row division falls back to 1, so a mesh area with neither gives a 1
        // by 1 mesh.
        MeshContainer(
            true,
            0f,
            meshArea.col?.division ?: 1,
            meshArea.row?.division ?: 1,
            content,
        )
    } else {
        // The column count follows the size of the last template row
        var columns = 1
        val rows = areasTemplate.size
        val areasContentMap = mutableMapOf<String, @Composable () -> Unit>()
        areasTemplate.forEach { row ->
            columns = row.size
            row.forEach { areaId ->
                val area = areas[areaId] ?: return@forEach
                val componentTargetRefs = rememberTargetAreaComponentRefs(pageId, area.component, components, componentRefs)
                areasContentMap[areaId] = @Composable {
                    // DCComponent returns Unit, so this list is used only to count the components
                    // that were drawn.
                    val rendered = componentTargetRefs?.map { DCComponent(produceComponentUIState(it)) }
                    // The spacer appears only when the area lists components but none resolve to a
                    // visible one with a machine; a null component list draws nothing at all.
                    if (rendered != null && rendered.isEmpty()) {
                        TinySpaceComponent()
                    }
                }
            }
        }
        // The scroll state comes from an ancestor's composition local and drives the grid's
        // vertical scroll.
        val localScrollStateContext = LocalScrollStateContext.current
        DCStyleContainer(style = selfStyle) {
            // renderAreasTemplate returns a composable, and the trailing call invokes it right
            // away inside the style container.
            renderAreasTemplate(
                columns,
                rows,
                0,
                0,
                Modifier.verticalScroll(localScrollStateContext),
                areasTemplate,
                areasContentMap,
            )()
        }
    }
}

@Composable
private fun AreaComponent(
    pageId: String,
    componentKey: String,
    areaStyle: Style?,
    component: Map<String, Component>,
    componentRefs: Map<String, ComponentMachine>,
) {
    // An unknown component key renders nothing for that key, with no error.
    val componentConfig = component[componentKey] ?: return
    if (componentConfig.visible) {
        // The lookup uses the config's id, not the map key; for example, page "home" with id
        // "banner" looks up "home.banner", and a missing machine skips the component.
        componentRefs["$pageId.${componentConfig.id}"]?.let { componentRef ->
            DCStyleContainer(style = areaStyle) { DCComponent(produceComponentUIState(componentRef)) }
        }
    }
}

@Composable
private fun rememberTargetAreaComponentRefs(
    pageId: String,
    componentIds: List<String>?,
    components: Map<String, Component>,
    componentRefs: Map<String, ComponentMachine>,
): List<ComponentMachine>? {
    // The list is rebuilt only when one of these four keys changes.
    return remember(pageId, componentIds, components, componentRefs) {
        // A null ID list gives null, while invisible or unknown components and those without a
        // machine are dropped.
        componentIds?.mapNotNull {
            components[it]?.takeIf { it.visible }?.run {
                componentRefs["$pageId.$id"]
            }
        }
    }
}
