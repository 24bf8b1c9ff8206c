/*
 * Serializable ElementModel subtype describing an icon element with an optional value.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to a visible Icon element.
 */
@Serializable
data class IconElementModel(
    override val elementType: String = "Icon",
    override val properties: String? = null,
    
    val value: String? = null,
    
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true
) : ElementModel()
