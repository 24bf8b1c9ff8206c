package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A config that another config depends on (component, template or processor), named by its
 * schema and id.
 */
interface Dep {
    val schema: String
    val id: String
    val mainConfigId: String
}

/**
 * A dependency whose schema this kernel does not know; kept so the rest still decodes.
 */
@Serializable
data class UnknownDep(
    override val schema: String = "",
    @SerialName("_id") override val id: String = "",
    override val mainConfigId: String = "",
) : Dep
