/*
 * Only a JSON string becomes a mapping rule, wrapped in SingleOptionMapping. Any other value reads
 * as null, and writing emits the rule's string or JSON null. Both directions cast to the Json
 * decoder and encoder.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.valueobject.OptionMappingProp
import com.quasatra.app.morpheus.model.valueobject.SingleOptionMapping
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive

/** A string is a single mapping rule; anything else none. */
object OptionMappingPropSerializer : KSerializer<OptionMappingProp?> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    /**
     * "x" gives SingleOptionMapping("x"). Numbers, booleans, JSON null, objects and arrays give
     * null, since only a quoted string passes isString.
     */
    override fun deserialize(decoder: Decoder): OptionMappingProp? =
        ((decoder as JsonDecoder).decodeJsonElement() as? JsonPrimitive)?.takeIf { it.isString }?.let { SingleOptionMapping(it.content) }
    /**
     * null or any other OptionMappingProp subtype writes JSON null.
     */
    override fun serialize(encoder: Encoder, value: OptionMappingProp?) {
        (encoder as JsonEncoder).encodeJsonElement(JsonPrimitive((value as? SingleOptionMapping)?.value))
    }
}
