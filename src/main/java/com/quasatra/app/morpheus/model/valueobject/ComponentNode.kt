package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * Component 树上的节点类型
 * @param componentId 实际的组件id
 */
@Serializable
data class ComponentNode(
    val componentId: String,
    val visible: Boolean = true
) : DCNode() {
    // Serialized, but kept out of equals/hashCode/toString/copy
    override var style: String? = null
}
