package com.quasatra.app.morpheus

/**
 * Runs JMESPath rules through the jmespath extension script (JavaScript). No JavaScript engine is
 * available to this build, so evaluate() fails instead of returning a guessed result.
 */
class JmesPathParser {
    var jmesExtScript: String = ""

    fun evaluate(inputJson: String, rule: String): String =
        throw UnsupportedOperationException("No JavaScript engine to run the jmespath script for rule: $rule")
}
