/*
 * Serializable ProcessorUnit subtype holding HTTP client settings; its two mapping fields use
 * custom serializers.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.OptionMappingPropSerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Only type lacks a default, so input may omit every other field; the two event names then fall
 * back to FETCH and FETCH_AFTER.
 */
@Serializable
data class HttpClientProcessorUnit(
    override val type: String,
    val dataStorePath: String = "",
    val bindRequestEvent: String = "FETCH",
    val bindRequestAfterEvent: String = "FETCH_AFTER",
    @Serializable(with = StringUnionSerializer::class)
    val dataMapping: List<String>? = null,
    @Serializable(with = OptionMappingPropSerializer::class)
    val optionMapping: OptionMappingProp? = null,
    val options: HttpClientOptions? = null
) : ProcessorUnit()
