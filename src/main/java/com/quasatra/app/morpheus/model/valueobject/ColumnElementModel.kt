/*
 * Serializable column element: overrides the element and href members, adds an optional gap,
 * defaults elementType to "Column" and visible to true, and leaves every other field null.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * dataMapping goes through StringUnionSerializer rather than the default list serializer.
 */
@Serializable
data class ColumnElementModel(
    override val elementType: String = "Column",
    override val properties: String? = null,
    val gap: GapModel? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true
) : ElementModel(), HrefModel
