package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/** A QR code element (no renderer built). */
@Serializable
data class QRCodeElementModel(
    override val elementType: String = "QRCode",
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()

/** A tooltip element (no renderer built). */
@Serializable
data class TooltipElementModel(
    override val elementType: String = "Tooltip",
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()

/** A tab element (no renderer built). */
@Serializable
data class TabElementModel(
    override val elementType: String = "Tab",
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()

/** A select element (no renderer built). */
@Serializable
data class SelectElementModel(
    override val elementType: String = "Select",
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()
