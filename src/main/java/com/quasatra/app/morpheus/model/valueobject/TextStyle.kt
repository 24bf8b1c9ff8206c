package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** A style's text settings (as the box preview gives them). */
@Serializable
class TextStyle(
    val fontSize: Double? = null,
    val color: Color? = null,
    val fontWeight: Double? = null,
)
