/*
 * Decode-only dispatcher for processor units. It buffers the element, reads its "type" and
 * resolves it with ProcessorUnitBook.from. It decodes only the HttpClient book, and every other
 * type, including a missing one, throws. Encoding always throws.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.model.valueobject.ProcessorUnit
import com.quasatra.app.morpheus.model.valueobject.HttpClientProcessorUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the processor unit model from its "type" (see AppGlobal.ProcessorUnitBook): an HttpClient
 * unit decodes to HttpClientProcessorUnit; any other type fails with a SerializationException.
 */
object ProcessorUnitSerializer : KSerializer<ProcessorUnit> {
    private val delegateSerializer = JsonElement.serializer()
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun deserialize(decoder: Decoder): ProcessorUnit {
        // Buffering the whole element lets the type be read first and the element decoded
        // afterwards.
        val element = decoder.decodeSerializableValue(delegateSerializer)
        // A non-object or an object without "type" gives a null type. A type that is an object or
        // array throws from jsonPrimitive.
        val type = (element as? JsonObject)?.get("type")?.jsonPrimitive?.content
        val book = AppGlobal.ProcessorUnitBook.from(type)
        // Decodes with the shared json, not the caller's decoder, so that instance's settings
        // apply here.
        if (book == AppGlobal.ProcessorUnitBook.HttpClient) return json.decodeFromJsonElement(HttpClientProcessorUnit.serializer(), element)
        // The message carries both the raw type and what ProcessorUnitBook.from resolved it to.
        throw SerializationException("processor unit type $type ($book) is not supported in this build")
    }

    override fun serialize(encoder: Encoder, value: ProcessorUnit) {
        // Every encode throws, so nothing holding a ProcessorUnit can be written with this
        // serializer.
        throw SerializationException("processor unit type ${value.type} is not supported in this build")
    }
}
