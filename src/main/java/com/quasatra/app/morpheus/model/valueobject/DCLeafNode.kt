package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * A node without content, drawn by its leaf element.
 */
@Serializable
data class DCLeafNode(
    val elementType: LeafElementType,
    override val style: String? = null,
) : DCNode()
