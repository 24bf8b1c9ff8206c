/*
 * Base event emitter whose publish, subscribe and unsubscribe methods all default to doing
 * nothing, so subclasses override only the operations they support.
 */
package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.model.EventPayload

abstract class IEventEmitter {
    open suspend fun publish(channelName: String, event: EventPayload) {}
    open suspend fun subscribeAll(onEvent: (value: EventPayload) -> Unit) {}
    open suspend fun subscribeWithChannel(
        channelName: String,
        option: SubscribeOption = SubscribeOption(),
        listener: (value: EventPayload) -> Unit,
    ) {}

    open fun unsubscribeWithChannel(channelName: String, listener: (value: EventPayload) -> Unit) {}
    /**
     * Returns null unless a subclass overrides it.
     */
    open fun channelCount(): Int? {
        return null
    }
}
