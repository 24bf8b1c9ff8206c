/*
 * Writes each string of the list, in order, as a string item into an Apollo list writer.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class StringListWriter(private val names: List<String?>) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        for (tag in names) {
            // Null entries are passed through unchanged.
            listItemWriter.writeString(tag)
        }
    }
}
