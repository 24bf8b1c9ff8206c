/*
 * Builds javascript: URL strings that call a named page function with the payload as JSON in a
 * single-quoted literal, inside a try block that discards errors.
 */
package app.webjs

import app.util.JsonObjectSerializer

object ScriptBuilder {



    /**
     * Escapes backslash, single quote, CR, LF, U+2028 and U+2029 one character at a time; for
     * example a'b becomes a\'b.
     */
    private fun escapeForSingleQuotedLiteral(value: String): String {
        val out = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> out.append("\\\\")
                '\'' -> out.append("\\'")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\u2028' -> out.append("\\u2028")
                '\u2029' -> out.append("\\u2029")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Builds a JavaScript function call string. The argument is serialized through
     * [JsonObjectSerializer], escaped for a JavaScript string literal and wrapped in single quotes.
     */
    fun <T : Any> buildScriptCall(payload: T, methodName: String): String {
        // For a payload that serializes to {"a":1} and the method triggerWeb, the result is
        // javascript:try { triggerWeb('{"a":1}') } catch (e) {}.
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
            .append("'")
            .append(escapeForSingleQuotedLiteral(JsonObjectSerializer.serialize(payload)))
            .append("'")
            .append(")")
        var script = StringBuilder()
            .append("javascript:")
            .append("try { ")
            .append(methodName)
            .append(stringBuilder)
            .append(" } ")
            .append("catch (e) {}").toString()
        return script
    }
}
