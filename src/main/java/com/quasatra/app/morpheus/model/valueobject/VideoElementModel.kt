/*
 * Serializable value describing a video element: it supplies ElementModel's fields plus a set of
 * video sources, each with a default.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Because source is a Set of data-class VideoSrc values, entries with equal src collapse into one.
 */
@Serializable
data class VideoElementModel(
    override val elementType: String = "Video",
    override val properties: String? = null,
    val source: Set<VideoSrc> = setOf(),
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()
