package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** An image's display width or height: fill the parent, or a fixed size in dp. */
@Serializable
sealed class DisplayProp

/** How an image fills its box. */
@Serializable
enum class DisplayType { Fill, Fit, Cover, Contain }

/** Which part of an image stays in view when it is cropped. */
@Serializable
enum class CoverPosition { Top, Center, Bottom, Left, Right }

/** One rule an input's value must meet, with the message shown when it doesn't. */
@Serializable
data class ValidateModel(val value: String? = null, val message: String? = null)

/** The underline / line-through of a text, with their colour. */
@Serializable
data class TextElementModelDecoration(
    val underline: Boolean? = null,
    val lineThrough: Boolean? = null,
    val color: Color? = null,
)

/** A text element: its (HTML) value and font, and the link it may lead to. */
@Serializable
data class TextElementModel(
    override val elementType: String = "Text",
    override val properties: String? = null,
    val value: String? = null,
    val color: Color? = null,
    val fontSize: Int? = null,
    val fontWeight: Int? = null,
    val fontStyle: String? = null,
    val lineNumbers: Double? = null,
    val autoHeight: Boolean? = null,
    val lineHeight: Double? = null,
    val align: String? = null,
    val letterSpacing: Double? = null,
    val shadow: Shadow? = null,
    val decoration: TextElementModelDecoration? = null,
    override val dataSource: String? = null,
    @Serializable(with = com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true,
) : ElementModel(), HrefModel
