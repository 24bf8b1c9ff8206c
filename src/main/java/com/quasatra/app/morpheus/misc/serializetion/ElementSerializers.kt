/*
 * Two JSON-only serializers for element props; each casts its decoder or encoder to the Json
 * variant, so another format fails the cast. StringUnionSerializer accepts a string or an array
 * and always writes an array. DisplayPropSerializer maps "fill" or an integer to a DisplayProp and
 * writes it back the same way.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.valueobject.DisplayProp
import com.quasatra.app.morpheus.model.valueobject.FillDisplayProp
import com.quasatra.app.morpheus.model.valueobject.FixDisplayProp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** A string or a list of strings, read as a list ("a" gives ["a"]). */
object StringUnionSerializer : KSerializer<List<String>?> {
    /**
     * The list descriptor is reported even when the value is read from a single string.
     */
    override val descriptor: SerialDescriptor = ListSerializer(String.serializer()).descriptor
    /**
     * "a" gives ["a"], ["a","b"] stays as is, and 5 gives ["5"]. JSON null gives null, and an
     * object gives null. An array holding an object or array throws from jsonPrimitive.
     */
    override fun deserialize(decoder: Decoder): List<String>? =
        when (val element = (decoder as JsonDecoder).decodeJsonElement()) {
            is JsonNull -> null
            is JsonArray -> element.map { it.jsonPrimitive.content }
            is JsonPrimitive -> listOf(element.content)
            else -> null
        }
    /**
     * null is written as an empty array, so a round trip turns null into an empty list.
     */
    override fun serialize(encoder: Encoder, value: List<String>?) {
        (encoder as JsonEncoder).encodeJsonElement(JsonArray(value.orEmpty().map { JsonPrimitive(it) }))
    }
}

/** "fill" or a number of dp. */
object DisplayPropSerializer : KSerializer<DisplayProp?> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    override fun deserialize(decoder: Decoder): DisplayProp? {
        // An object or array reads as null instead of failing.
        val element = (decoder as JsonDecoder).decodeJsonElement() as? JsonPrimitive ?: return null
        // "fill" gives FillDisplayProp, and 120 or "120" gives FixDisplayProp(120). "12.5", "auto"
        // and JSON null fail intOrNull and give null.
        return if (element.content == "fill") FillDisplayProp else element.intOrNull?.let { FixDisplayProp(it) }
    }
    /**
     * null or any other DisplayProp subtype is written as JSON null.
     */
    override fun serialize(encoder: Encoder, value: DisplayProp?) {
        (encoder as JsonEncoder).encodeJsonElement(
            when (value) { is FixDisplayProp -> JsonPrimitive(value.value); FillDisplayProp -> JsonPrimitive("fill"); else -> JsonPrimitive(null as String?) }
        )
    }
}
