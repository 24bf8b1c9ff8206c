/*
 * A serializable DisplayProp variant that is a single object carrying no value.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
object FillDisplayProp: DisplayProp()
