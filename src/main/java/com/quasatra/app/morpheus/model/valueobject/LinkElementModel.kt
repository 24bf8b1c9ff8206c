/*
 * Describes a link element as an ElementModel whose type defaults to "Link", with an optional href
 * and target.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default value, so visible starts as true and the nullable fields start as
 * null.
 */
@Serializable
data class LinkElementModel(
    override val elementType:String = "Link",
    override val properties: String? = null,
    val href: String? = null,
    val target: HRefTarget? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true
): ElementModel()
