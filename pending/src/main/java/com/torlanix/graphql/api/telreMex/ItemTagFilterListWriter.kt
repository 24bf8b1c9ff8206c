package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.type.ItemTagFilter
import i0.f_2
import java.io.IOException

/**
 * Writes each tag's marshaller in list order; a null tag is passed on as a null item.
 */
class ItemTagFilterListWriter(private val tags: List<ItemTagFilter?>?) : f_2.b_2 {
    @Throws(IOException::class)
    override fun write(listItemWriter: f_2.a_2) {
        for (builder in tags!!) {
            listItemWriter.c(builder?.marshaller())
        }
    }
}
