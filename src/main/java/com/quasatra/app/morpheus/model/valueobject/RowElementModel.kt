/*
 * Serializable row element filling the ElementModel and HrefModel contracts with an optional gap;
 * by default it has type "Row", no data or link, and is visible.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class RowElementModel(
    override val elementType: String = "Row",
    override val properties: String? = null,
    val gap: GapModel? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true

) : ElementModel(), HrefModel
