package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * The pages found for a tag query.
 */
@Serializable
data class DCReadTagRelatedTypeRaw(
    val data: List<DCReadTagRelatedTypeRawData> = emptyList()
)
