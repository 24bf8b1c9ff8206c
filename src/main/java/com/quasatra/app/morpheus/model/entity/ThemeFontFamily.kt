/*
 * Pairs a font family's display name with its value; decoding needs both fields.
 */
package com.quasatra.app.morpheus.model.entity

import kotlinx.serialization.Serializable

@Serializable
data class ThemeFontFamily(
    val displayName: String,
    val value: String
)
