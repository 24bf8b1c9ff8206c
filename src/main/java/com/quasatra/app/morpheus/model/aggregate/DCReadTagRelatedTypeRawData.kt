/*
 * Serializable raw payload holding an optional page, named dependencies and tag strings.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.misc.serializetion.Dep
import com.quasatra.app.morpheus.misc.serializetion.DepSerializer
import kotlinx.serialization.Serializable

/**
 * Dep values are decoded with DepSerializer, and an omitted schema or tags field defaults to
 * empty.
 */
@Serializable
data class DCReadTagRelatedTypeRawData(
    val schema: String? = "",
    val page: DCPageRaw?,
    val deps: Map<String, @Serializable(with = DepSerializer::class) Dep>,
    val tags: List<String> =  emptyList()
)
