/*
 * Serializable style holding one optional space value, which is null when absent.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class WhiteStyle(
    val space:String? = null
)
