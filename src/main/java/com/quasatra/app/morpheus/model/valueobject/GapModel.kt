/*
 * Serializable pair of optional horizontal and vertical gap sizes, each null unless given.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class GapModel(
    val horizontal: Int? = null,
    val vertical: Int? = null
)
