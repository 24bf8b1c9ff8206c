/*
 * Holds one video source string, which stays null when the input omits it.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
data class VideoSrc(
    val src: String? = null,
)
