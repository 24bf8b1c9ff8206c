/*
 * Holds a template as a grid of area names plus maps of areas, content nodes and styles, and turns
 * it back into JSON.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.misc.serializetion.DCNodeSerializer
import com.quasatra.app.morpheus.misc.serializetion.Dep
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.Style

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id. A missing mainConfigId becomes "" and a missing style becomes an
 * empty map. Area and content entries may be null.
 */
@Serializable
data class DCTemplateRaw(
    override val schema: String,
    @SerialName("_id") override val id: String,
    override val mainConfigId: String = "",
    val areasTemplate: List<List<String>>,
    val area: Map<String, TemplateArea?>,
    val content: Map<String, @Serializable(with = DCNodeSerializer::class) DCNode?>,
    val style: Map<String, Style> = mapOf(),
    val extension: Map<String, Style>? = null,
) : Dep {

    /**
     * Encodes with the shared jsonConfig, so the output follows the same Json settings the parser
     * uses.
     */
    fun toJsonString(): String {
        return DCConfigParserUtils.jsonConfig.encodeToString(serializer(), this)
    }
}
