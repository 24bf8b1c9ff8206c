/*
 * Serializable OptionMappingProp variant that carries exactly one string value.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class SingleOptionMapping (
  val value: String
): OptionMappingProp()
