/*
 * Eight serializable indicator placements: inside or outside each of four edges.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class IndicatorPosition {
	topInside,
	topOutside,
	bottomInside,
	bottomOutside,
	leftInside,
	leftOutside,
	rightInside,
	rightOutside
}
