/*
 * A serializable DisplayProp variant that carries a single fixed integer value.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class FixDisplayProp(val value: Int): DisplayProp()
