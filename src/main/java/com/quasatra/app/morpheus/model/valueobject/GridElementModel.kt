/*
 * Serializable grid element whose element type defaults to "Grid", with one column and visible
 * unless set otherwise, an optional gap, and the data and link fields required by ElementModel and
 * HrefModel.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GridElementModel(
    override val elementType: String = "Grid",
    override val properties: String? = null,
    val gap: GapModel? = null,
    val column: Int = 1,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true,
) : ElementModel(), HrefModel
