/*
 * Reads the raw value as a JsonElement and classifies it by its shape, then writes each Items case
 * back as the matching JSON. Delegating to JsonElement's serializer ties it to the Json format.
 * Unknown writes as null, and null reads back as Unknown, so that case survives a round trip.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.valueobject.Items
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Items as written in configs: an array of strings is Static, the string "auto" is Dynamic,
 * anything else is Unknown.
 */
object ItemsSerializer : KSerializer<Items> {
    private val delegateSerializer = JsonElement.serializer()
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    /**
     * ["a","b"] gives Static(["a","b"]), and a string equal to Items.Dynamic.value gives Dynamic.
     * Numbers, other strings, JSON null and objects give Unknown. An array holding an object
     * throws from jsonPrimitive.
     */
    override fun deserialize(decoder: Decoder): Items =
        when (val element = decoder.decodeSerializableValue(delegateSerializer)) {
            is JsonArray -> Items.Static(element.map { it.jsonPrimitive.content })
            is JsonPrimitive -> if (element.isString && element.content == Items.Dynamic.value) Items.Dynamic else Items.Unknown
            else -> Items.Unknown
        }

    /**
     * Writes the exact inverse of the read rules above.
     */
    override fun serialize(encoder: Encoder, value: Items) {
        encoder.encodeSerializableValue(
            delegateSerializer,
            when (value) {
                is Items.Static -> JsonArray(value.value.map { JsonPrimitive(it) })
                is Items.Dynamic -> JsonPrimitive(Items.Dynamic.value)
                is Items.Unknown -> JsonNull
            }
        )
    }
}
