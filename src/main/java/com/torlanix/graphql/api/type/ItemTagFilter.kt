package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input

/** A product tag a list is filtered by: its [type] (group) and [value]. */
class ItemTagFilter(val type: Input<String> = Input.absent(), val value: Input<String> = Input.absent()) {
    fun toMap(): Map<String, Any?> = mapOf("type" to type.value, "value" to value.value)
}
