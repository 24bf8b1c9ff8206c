/*
 * Converts between JsonElement trees and plain Kotlin values in both directions: objects become
 * maps, arrays become lists, and primitives become strings, booleans or numbers. The reverse
 * direction also accepts the three raw aggregate types by encoding them with their generated
 * serializers.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.aggregate.DCActionRaw
import com.quasatra.app.morpheus.model.aggregate.DCProcessorRaw
import com.quasatra.app.morpheus.model.aggregate.DCTemplateRaw
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun JsonElement.toAnyOrNull(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> toAnyValue()
    is JsonObject -> this.map { (key, value) -> key to value.toAnyOrNull() }.toMap()
    is JsonArray -> map { it.toAnyOrNull() }
}

/**
 * Unquoted numbers try the narrowest type first: 42 becomes Int, 3000000000 overflows Int and
 * becomes Long, and 1.5 becomes Double. Anything else throws.
 */
private fun JsonPrimitive.toAnyValue(): Any? {
    val value = content
    return when {
        isString -> value
        "null".equals(value, ignoreCase = true) -> null
        "true".equals(value, ignoreCase = true) -> true
        "false".equals(value, ignoreCase = true) -> false
        value.toIntOrNull() != null -> value.toInt()
        value.toLongOrNull() != null -> value.toLong()
        value.toDoubleOrNull() != null -> value.toDouble()
        else -> throw Exception("未知值：$value")
    }
}

/**
 * Map keys are turned into strings with toString. An unsupported type throws instead of being
 * dropped.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Iterable<*> -> JsonArray(this.map { it.toJsonElement() })
    is Map<*, *> -> JsonObject(this.map { (k, v) -> k.toString() to v.toJsonElement() }.toMap())
    is DCTemplateRaw -> json.encodeToJsonElement(DCTemplateRaw.serializer(), this)
    is DCProcessorRaw -> json.encodeToJsonElement(DCProcessorRaw.serializer(), this)
    is DCActionRaw -> json.encodeToJsonElement(DCActionRaw.serializer(), this)
    else -> throw Exception("not support type ${this::class}=${this}}")
}
