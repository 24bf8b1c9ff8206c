package com.quasatra.app.morpheus

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonPathMapper(jmespathScript: String) {
    private val parser = JmesPathParser().also {
        it.jmesExtScript = jmespathScript
    }


    /**
     * Parses the evaluator's string output as JSON, so non-JSON output throws.
     */
    fun queryToJsonElement(inputJson: String, rule: String): JsonElement {
        return Json.parseToJsonElement(queryToString(inputJson, rule))
    }


    /**
     * Non-object results such as arrays or scalars give an empty map.
     */
    fun queryToMap(inputJson: String, rule: String): Map<String, Any> {
        return queryToJsonElement(inputJson, rule).let {
            if (it is JsonObject) {
                it.toMap()
            } else {
                mapOf()
            }
        }
    }


    fun queryToString(inputJson: String, rule: String): String {
        return parser.evaluate(inputJson, rule)
    }
}


/**
 * Builds a JS snippet that runs globalThis.jmespath.decoratedJMESPath on [target]
 * with [rule] (escaped for a JS template literal) and returns the result as a JSON string.
 * Returns an empty string when either argument is null.
 */
fun generateJmesPathScript(target: String?, rule: String?): String {
    // Stays empty when target or rule is null.
    var jmesPathScripts = ""

    // target is inserted raw as a JS expression; backslashes, backticks and dollar signs in rule are
    // escaped so it fits the template literal.
    if (target != null && rule != null) {
        val jmesLang =
            """
     (function search() {
    var target = globalThis.jmespath.decoratedJMESPath(${target},`${rule.replace("\\", "\\\\").replace("`", "\\`").replace("\$", "\\\$")}`);
    return JSON.stringify(target);
  })();
    """

        jmesPathScripts = jmesLang
    }

    return jmesPathScripts
}
