/*
 * Holds one processor record decoded by kotlinx.serialization, reading id from the "_id" key and
 * decoding each units value through ProcessorUnitSerializer.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.misc.serializetion.Dep
import com.quasatra.app.morpheus.misc.serializetion.ProcessorUnitSerializer
import com.quasatra.app.morpheus.model.raw.Extension
import com.quasatra.app.morpheus.model.valueobject.ProcessorUnit
import com.quasatra.app.morpheus.model.valueobject.Subscribe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input, but rootDataStorePath and mountDataStore have
 * none, so the input must carry them, though null is accepted; action values may also be null.
 */
@Serializable
data class DCProcessorRaw(
    override val schema: String,
    @SerialName("_id")
    override val id: String,
    override val mainConfigId: String = "",
    val channelName: String = "",
    val rootDataStorePath: String?,
    val name: String = "",
    val mountDataStore: Boolean?,
    val units: Map<String, @Serializable(ProcessorUnitSerializer::class) ProcessorUnit> = mutableMapOf(),
    val init: List<String> = emptyList(),
    val actions: MutableMap<String, DCActionRaw?> = mutableMapOf(),
    val subscribe: List<Subscribe> = emptyList(),
    val extension: Extension? = null
) : Dep
