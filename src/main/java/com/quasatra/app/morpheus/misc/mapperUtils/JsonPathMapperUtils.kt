/*
 * Applies a chain of JSON path rules, feeding each intermediate result as text into the next
 * query.
 */
package com.quasatra.app.morpheus.misc.mapperUtils

import com.quasatra.app.morpheus.JsonPathMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

fun mapping(target: String, rules: List<String>, mapper: JsonPathMapper): JsonElement = when(rules.size) {
    1 -> {
        mapper.queryToJsonElement(inputJson = target, rule = rules.first())
    }
    0 -> {
        JsonNull
    }
    else -> {
        // Copies the list so removeFirst leaves the caller's rules intact; for rules [a, b, c], a
        // and b yield strings and c yields the final JsonElement.
        val rule = rules.toMutableList()
        mapping(mapper.queryToString(inputJson = target, rule = rule.removeFirst()), rule, mapper)
    }
}
