/*
 * Lists the container kinds that a duplicate node can use.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class DuplicateElementType {
    Box,
    Column,
    Row,
    Grid,
    Carousel;

    companion object {
        /**
         * Names are matched without regard to case, so "grid" gives Grid; an unknown value throws
         * instead of returning null.
         */
        fun from(value: String) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: throw Exception("unsupported duplicateElementType：$value")
    }

}
