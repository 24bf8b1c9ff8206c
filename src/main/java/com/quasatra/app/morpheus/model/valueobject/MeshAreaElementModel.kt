/*
 * Defines a serializable mesh-area element with optional column and row details and a gap, plus
 * the data-source, mapping, link and visibility fields it overrides.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input without any fields decodes to a visible "MeshArea" element.
 */
@Serializable
data class MeshAreaElementModel (
    override val elementType: String = "MeshArea",
    override val properties: String? = null,
    val col: MeshDetail? = null,
    val row: MeshDetail? = null,
    val gap: GapModel? = null,

    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,

    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,

    override val visible: Boolean = true

) : ElementModel(), HrefModel {
    /**
     * Division is required on each axis, while size may be left out as null.
     */
    @Serializable
    data class MeshDetail(
        val division: Int,
        val size: Int? = null,
    )
}
