package com.torlanix.graphql.api.telreMex

import i0.f_2
import java.io.IOException

/**
 * Writes every name in order; null entries are passed through unchanged.
 */
class StringListWriter(private val names: List<String?>) : f_2.b_2 {
    @Throws(IOException::class)
    override fun write(listItemWriter: f_2.a_2) {
        for (tag in names) {
            listItemWriter.b(tag)
        }
    }
}
