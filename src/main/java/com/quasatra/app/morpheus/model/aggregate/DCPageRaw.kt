/*
 * Models one page's raw configuration, decoded with kotlinx.serialization and re-encoded to JSON
 * through the shared parser settings.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonNames

/**
 * JsonNames accepts the id under either the "id" or the "_id" key when decoding.
 */
@Serializable
data class DCPageRaw(
    @JsonNames("id", "_id")
    val id: String,
    val schema: String,
    val channelName: String = "",
    val areasTemplate: List<List<String>>?,
    val meshArea: MeshArea?,
    val area: Map<String, Area>,
    val component: Map<String, Component>,
    val style: Map<String, Style> = mapOf()
) {
    /**
     * Inside run, this is the shared Json instance, so this@DCPageRaw names the page being
     * encoded.
     */
    fun toJsonString(): String = DCConfigParserUtils.jsonConfig.run {
        encodeToString<DCPageRaw>(this@DCPageRaw)
    }
}
