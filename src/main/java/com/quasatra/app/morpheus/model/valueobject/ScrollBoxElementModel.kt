/*
 * Holds a scroll box element's settings as a serializable data value, filling the fields declared
 * by ElementModel and adding scroll direction, ratio and display sizes.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.DisplayPropSerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload that sets none of them decodes to a visible horizontal
 * ScrollBox with ratio 1.8.
 */
@Serializable
data class ScrollBoxElementModel(
    override val elementType: String = "ScrollBox",
    override val properties: String? = null,
    val scrollDirection: ScrollDirection = ScrollDirection.horizontal,
    val ratio: Double = 1.8,

    @Serializable(with = DisplayPropSerializer::class)
    val displayWidth: DisplayProp? = null,

    @Serializable(with = DisplayPropSerializer::class)
    val displayHeight: DisplayProp? = null,


    override val dataSource: String? = null,

    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,

    override val visible: Boolean = true
) : ElementModel()
