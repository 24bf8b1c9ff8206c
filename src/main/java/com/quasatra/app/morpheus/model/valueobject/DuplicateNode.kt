/*
 * Serializable node that pairs a DuplicateElementType with content and items, which
 * ItemsSerializer decodes; style is the only optional field.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.ItemsSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DuplicateNode(
    val elementType: DuplicateElementType,
    override val style: String? = null,
    val content: String,
    @Serializable(with = ItemsSerializer::class)
    val items: Items,
) : DCNode()
