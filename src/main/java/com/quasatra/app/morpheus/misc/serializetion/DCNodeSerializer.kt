/*
 * Decodes a loosely shaped JSON node into a DCNode subtype by checking which keys are present and
 * what JSON kind each one has. Encoding writes each subtype back with its own generated
 * serializer. Once the JSON tree is read, decoding does not throw: an unrecognised shape or any
 * exception yields null, and the exception is logged. Both directions pass through JsonElement, so
 * the shape of a node depends on these key rules and not on a class discriminator.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.ComponentNode
import com.quasatra.app.morpheus.model.valueobject.DCLeafNode
import com.quasatra.app.morpheus.model.valueobject.DCNode
import com.quasatra.app.morpheus.model.valueobject.DistinctElementType
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateElementType
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.morpheus.model.valueobject.Items
import com.quasatra.app.morpheus.model.valueobject.LeafElementType
import com.quasatra.app.morpheus.model.valueobject.SingleElementType
import com.quasatra.app.morpheus.model.valueobject.SingleNode
import com.quasatra.app.morpheus.model.valueobject.SlotElementType
import com.quasatra.app.morpheus.model.valueobject.SlotNode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

object DCNodeSerializer : KSerializer<DCNode?> {
    private val delegateSerializer = JsonElement.serializer()
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun deserialize(decoder: Decoder): DCNode? {
        val jsonElement = decoder.decodeSerializableValue(delegateSerializer)
        return try {
            when (jsonElement) {
                is JsonObject -> {
                    // An absent key is Kotlin null, while a present JSON null is JsonNull.
                    // JsonNull is a JsonPrimitive, so it falls into the primitive branches below.
                    val componentId = jsonElement["componentId"]
                    val element = jsonElement["elementType"]
                    val content = jsonElement["content"]
                    val items = jsonElement["items"]
                    val style = jsonElement["style"]
                    when {
                        // componentId takes priority over elementType: when componentId is present
                        // but not a string, the result is null even if elementType is valid.
                        componentId != null -> {
                            when {
                                componentId is JsonPrimitive && componentId.isString -> {
                                    // visible defaults to true when it is missing or is not a
                                    // boolean literal.
                                    ComponentNode(componentId.content, visible = jsonElement["visible"]?.jsonPrimitive?.booleanOrNull ?: true)
                                }
                                else -> null
                            }
                        }
                        element is JsonPrimitive && element.isString -> {
                            // A style that is an array or an object makes jsonPrimitive throw, and
                            // the catch below turns that into a null node.
                            val style_ = style?.jsonPrimitive?.content
                            // The kind of content selects the node type. Absent content gives a
                            // leaf, a string gives a single or duplicate node, an array gives a
                            // distinct node and an object gives a slot node. A non-string
                            // primitive gives null.
                            when (content) {
                                null -> {
                                    DCLeafNode(LeafElementType.from(element.content), style_)
                                }
                                is JsonPrimitive -> when {
                                    content.isString -> {
                                        // Absent items give a SingleNode. Any primitive, including
                                        // JSON null, marks the items as dynamic. An array lists
                                        // them statically, so ["a","b"] becomes Static([a, b]). An
                                        // object gives null.
                                        when (items) {
                                            null -> {
                                                SingleNode(SingleElementType.from(element.content), content.content, style_)
                                            }
                                            is JsonPrimitive -> {
                                                DuplicateNode(DuplicateElementType.from(element.content), style_, content.content, Items.Dynamic)
                                            }
                                            is JsonArray -> {
                                                DuplicateNode(DuplicateElementType.from(element.content), style_, content.content, Items.Static(items.map { item -> item.jsonPrimitive.content }))
                                            }
                                            else -> null
                                        }
                                    }
                                    else -> null
                                }
                                is JsonArray -> {
                                    // Each array entry must be a primitive, and its content is
                                    // kept as text, so 1 and "1" both become "1".
                                    DistinctNode(DistinctElementType.from(element.content), style_, content.map { item -> item.jsonPrimitive.content })
                                }
                                is JsonObject -> {
                                    // Keeps the object's keys and turns each value into its
                                    // primitive text, so {"title":"t"} maps title to t.
                                    SlotNode(SlotElementType.from(element.content), style_, content.mapValues { it.value.jsonPrimitive.content })
                                }
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }
        } catch (e: Throwable) {
            // Logs the full stack trace, then returns null in place of the node.
            DCLogger.log(LogLevel.Error) { e.stackTraceToString() }
            null
        }
    }

    override fun serialize(encoder: Encoder, value: DCNode?) {
        // Each subtype is first encoded into a JsonElement by its own serializer. The result is
        // then written through the same JsonElement serializer that deserialize reads with.
        encoder.encodeSerializableValue(
            delegateSerializer,
            when (value) {
                is ComponentNode -> json.encodeToJsonElement(ComponentNode.serializer(), value)
                is SingleNode -> json.encodeToJsonElement(SingleNode.serializer(), value)
                is DuplicateNode -> json.encodeToJsonElement(DuplicateNode.serializer(), value)
                is DistinctNode -> json.encodeToJsonElement(DistinctNode.serializer(), value)
                is SlotNode -> json.encodeToJsonElement(SlotNode.serializer(), value)
                is DCLeafNode -> json.encodeToJsonElement(DCLeafNode.serializer(), value)
                null -> JsonNull
            }
        )
    }


}
