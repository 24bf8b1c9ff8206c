/*
 * Flattens a component machine's context into the ComponentState its elements read: layout,
 * content nodes, styles and data from the loaded config, or an id-only empty state while there is
 * no config.
 */
package com.quasatra.app.androiduicore.presentation.infra.component

import com.quasatra.app.morpheus.machine.infra.component.ComponentContext
import com.quasatra.app.morpheus.model.aggregate.TemplateArea
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * What a component's elements read while drawing: its template's layout, content nodes and
 * styles, and the element data by element id.
 */
data class ComponentState(
    val id: String = "",
    val componentId: String = "",
    val areaTemplate: List<List<String>> = listOf(),
    val area: Map<String, TemplateArea?> = mapOf(),
    val content: Map<String, DCNode?> = mapOf(),
    val style: Map<String, Style> = mapOf(),
    val selfStyle: Style? = null,
    val data: Map<String, Any?> = mapOf(),
    val properties: Map<String, Any?>? = null,
)

/**
 * An empty state with blank ids and maps, for use before any component supplies its own.
 */
val LocalComponentUIStateDefault = ComponentState()

class ComponentUIState(val context: ComponentContext, val isProcessing: Boolean) {
    /**
     * Computed once at construction, so a config that arrives later needs a new ComponentUIState;
     * selfStyle is the template style named "_self", properties stays null either way, and id and
     * componentId both take the context id.
     */
    val componentState: ComponentState = context.config?.let { config ->
        ComponentState(
            id = context.id,
            componentId = context.id,
            areaTemplate = config.template.areasTemplate,
            area = config.template.area,
            content = config.template.content,
            style = config.template.style,
            selfStyle = config.template.style["_self"],
            data = config.data,
        )
    } ?: ComponentState(id = context.id, componentId = context.id)
}
