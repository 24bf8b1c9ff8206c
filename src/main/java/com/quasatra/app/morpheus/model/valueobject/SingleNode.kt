/*
 * Serializable DCNode that pairs one element type with its text content; style defaults to null.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class SingleNode(
  val elementType: SingleElementType,
  val content: String,
  override val style: String? = null
) : DCNode()
