/*
 * Serializable indicator kinds, including none; values serialize by their declared names.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class IndicatorType { dot, timer, none }
