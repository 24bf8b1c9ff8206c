package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input

/** A page of a list: [count] items from [startIndex]. */
class PagingInput(val count: Input<Int> = Input.absent(), val startIndex: Int? = null) {
    fun toMap(): Map<String, Any?> = mapOf("count" to count.value, "startIndex" to startIndex)
}
