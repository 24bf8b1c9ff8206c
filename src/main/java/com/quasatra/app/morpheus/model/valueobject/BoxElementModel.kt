/*
 * Serializable box element, both an element and a link model; its data mapping passes through
 * StringUnionSerializer.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input omitting all fields decodes to a visible Box with nothing
 * else set.
 */
@Serializable
data class BoxElementModel(
    override val elementType: String = "Box",
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val hrefValue: String? = null,
    override val hrefTarget: HRefTarget? = null,
    override val visible: Boolean = true
) : ElementModel(), HrefModel
