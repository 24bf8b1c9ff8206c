package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * A container whose content maps slot names to child node names.
 */
@Serializable
data class SlotNode(
    val elementType: SlotElementType,
    override val style: String? = null,
    val content: Map<String, String>,
) : DCNode()

@Serializable
enum class SlotElementType {
    Dropdown,
    Carousel;

    companion object {
        /** Case is ignored; an unknown name throws. */
        fun from(value: String): SlotElementType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw Exception("unsupported slotElementType：$value")
    }
}
