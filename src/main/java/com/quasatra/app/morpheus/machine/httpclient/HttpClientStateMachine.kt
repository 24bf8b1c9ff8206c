package com.quasatra.app.morpheus.machine.httpclient

import com.quasatra.app.morpheus.JsonPathMapper

// Applies the mapping rules one after another, each query running on the previous result
internal fun optionMapping(
    target: String,
    rules: List<String>,
    mapper: JsonPathMapper
): String {
    // With no rules neither branch runs and the target comes back unchanged.
    var localTarget = target
    if (rules.size == 1) {
        localTarget = mapper.queryToString(localTarget, rules.first())
    } else if (rules.size > 1) {
        // Copied so removing the first rule leaves the caller's list untouched; for rules [a, b],
        // b is queried on the result of a.
        val mRules = rules.toMutableList()
        localTarget = optionMapping(
            mapper.queryToString(localTarget, mRules.removeFirst()),
            mRules,
            mapper
        )
    }
    return localTarget
}
