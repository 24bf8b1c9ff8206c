package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * The Shadow has four properties:
 * @param offsetX horizontal shift of the shadow, 10.0 to the right, -10.0 to the left.
 * @param offsetY vertical shift of the shadow, positive down, negative up.
 * @param blurRadius value for feathering the edge of the shadow.
 * @param color shadow color with opacity.
 */
@Serializable
data class Shadow (
  val offsetX: Double = 0.0,
  val offsetY: Double = 0.0,
  val blurRadius: Double = 0.0,
  val color: Color? = null
)
