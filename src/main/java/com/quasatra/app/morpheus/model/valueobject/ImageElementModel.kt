/*
 * Describes an image element as a kotlinx-serializable value. Every field has a default, so
 * decoding tolerates any missing key: elementType falls back to "Image", visible to true, and the
 * rest to null.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.DisplayPropSerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * displayWidth, displayHeight and dataMapping go through the named custom serializers, not
 * generated ones. The override fields fill in what ElementModel and HrefModel declare.
 */
@Serializable
data class ImageElementModel(
    override val elementType: String = "Image",
    override val properties: String? = null,
    val src: String? = null,
    val alt: String? = null,

    val originalWidth: Int? = null,
    val originalHeight: Int? = null,
    val ratio: Double? = null,

    @Serializable(with = DisplayPropSerializer::class)
    val displayWidth: DisplayProp? = null,

    @Serializable(with = DisplayPropSerializer::class)
    val displayHeight: DisplayProp? = null,
    val displayType: DisplayType? = null,
    val coverPosition: CoverPosition? = null,
    val compressType: CompressType? = null,

    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true,
) : ElementModel(), HrefModel
