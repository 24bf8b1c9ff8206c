/*
 * Describes a serializable button element whose element type defaults to "Button" and which is
 * visible by default. An action payload of any type is written under the key "$ap" through
 * AnySerializer, and dataMapping goes through StringUnionSerializer.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.AnySerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any of its keys may be absent from the input.
 */
@Serializable
data class ButtonElementModel(
    override val elementType: String = "Button",
    override val properties: String? = null,
    val clickEvents: List<String> = emptyList(),
        // Action Payload, allow any type
    @SerialName("\$ap")
    @Serializable(with = AnySerializer::class)
    val actionPayload: Any? = null,
    override val dataSource: String? = null,
    override val dataMapping: @Serializable(with = StringUnionSerializer::class) List<String>? = null,
    override val visible: Boolean = true
) : ElementModel()
