package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.DCLeafNode
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.Items
import com.quasatra.app.morpheus.model.valueobject.SingleNode
import com.quasatra.app.morpheus.model.valueobject.SlotNode

/**
 * An element's place in its component's template: which element draws it (elementRef), its style
 * name, its children (an element id, or a list of them), and where its data comes from.
 */
data class ElementConfig(
    val elementId: String,
    val elementRef: String?,
    val styleId: String?,
    val childElementContent: Any?,
    val items: Items? = null,
    val dataSource: String? = null,
) {
    /** The items a repeated (duplicate) element draws its child for. */
    val childElementItems: Items? get() = items
}

/** Content bound to data (dynamic items or a data source) is drawn from data, not the template alone. */
fun ElementConfig.isDynamicContent(): Boolean = items is Items.Dynamic || !dataSource.isNullOrEmpty()

object DCConfigUtils {
    /** Reads the element's node and data from the component. */
    fun parseElementConfig(elementId: String, componentState: ComponentState): ElementConfig {
        val node: DCNode? = componentState.content[elementId]
        val dataSource = (componentState.data[elementId] as? ElementModel)?.dataSource
        return when (node) {
            is DCLeafNode -> ElementConfig(elementId, node.elementType.name, node.style, null, null, dataSource)
            is SingleNode -> ElementConfig(elementId, node.elementType.name, node.style, node.content, null, dataSource)
            is DuplicateNode -> ElementConfig(elementId, node.elementType.name, node.style, node.content, node.items, dataSource)
            is DistinctNode -> ElementConfig(elementId, node.elementType.name, node.style, node.content, null, dataSource)
            is SlotNode -> ElementConfig(elementId, node.elementType.name, node.style, node.content, null, dataSource)
            else -> ElementConfig(elementId, null, node?.style, null, null, dataSource)
        }
    }
}
