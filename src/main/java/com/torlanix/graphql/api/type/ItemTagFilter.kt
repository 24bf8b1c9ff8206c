package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input

/** A product tag a list is filtered by: its [type] (group) and [value]. */
class ItemTagFilter(val type: Input<String> = Input.absent(), val value: Input<String> = Input.absent()) {
    fun toMap(): Map<String, Any?> = mapOf("type" to type.value, "value" to value.value)

    /** Writes the defined fields (ItemTagFilterListWriter writes each tag with it). */
    fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller =
        object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                if (type.defined) writer.writeString("type", type.value)
                if (value.defined) writer.writeString("value", value.value)
            }
        }
}
