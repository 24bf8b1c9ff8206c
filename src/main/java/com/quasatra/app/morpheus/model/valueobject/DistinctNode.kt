package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * A container whose content is a list of distinct child node names.
 */
@Serializable
data class DistinctNode(
    val elementType: DistinctElementType,
    override val style: String? = null,
    val content: List<String>,
) : DCNode()

@Serializable
enum class DistinctElementType {
    Box,
    Row,
    Grid,
    Column;

    companion object {
        /** Case is ignored; an unknown name throws. */
        fun from(value: String): DistinctElementType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw Exception("unsupported distinctElementType：$value")
    }
}
