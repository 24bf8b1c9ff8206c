/*
 * Holds a color string and an opacity, which defaults to 1.0 when omitted.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class Color(
    val value: String,
    val opacity: Double = 1.0
)
