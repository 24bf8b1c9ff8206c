/*
 * Serializes arbitrary Kotlin values by routing them through JsonElement: decoding reads a JSON
 * tree and converts it to maps, lists and primitives with toAnyOrNull, and encoding turns the
 * value back into a tree with toJsonElement.
 */
package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AnySerializer : KSerializer<Any?> {
    private val delegateSerializer = kotlinx.serialization.json.JsonElement.serializer()
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any? = decoder.decodeSerializableValue(delegateSerializer).toAnyOrNull()

    override fun serialize(encoder: Encoder, value: Any?) = encoder.encodeSerializableValue(delegateSerializer, value.toJsonElement())
}
