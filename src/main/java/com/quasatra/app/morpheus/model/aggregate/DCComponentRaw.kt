package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.misc.serializetion.Dep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A component config; the id is read and written under "_id".
 */
@Serializable
data class DCComponentRaw(
    override val schema: String,
    @SerialName("_id") override val id: String,
    override val mainConfigId: String = "",
    /** Each element's model by element id, as the element type's JSON. */
    val data: Map<String, kotlinx.serialization.json.JsonObject> = mapOf(),
) : Dep
