/*
 * Serializable input kinds; decoding fails for names outside these five constants.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class InputType { text, number, password, email, tel }
