package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.model.EventPayload

/**
 * One event on the shared flow, tagged with the channel it was published to.
 */
data class EventHolder(
    val channelName: String,
    val event: EventPayload,
)
