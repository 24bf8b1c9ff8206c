/*
 * Writes each ItemTagFilter, in list order, as a marshalled object into an Apollo list writer.
 */
package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.type.ItemTagFilter
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class ItemTagFilterListWriter(private val tags: List<ItemTagFilter?>?) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // A null list throws here, and a null element passes null to writeObject.
        for (builder in tags!!) {
            listItemWriter.writeObject(builder?.marshaller())
        }
    }
}
