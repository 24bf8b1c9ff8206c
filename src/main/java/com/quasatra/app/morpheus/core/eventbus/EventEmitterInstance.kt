/*
 * Routes events from publishers to per-channel listeners through one shared flow that every
 * subscriber collects. Subscribing first records the listener's target event types in a
 * per-channel registry, then filters the flow by channel and type. Publishing consults that
 * registry only to decide whether to emit at all, and collectors do the per-listener matching.
 * Unsubscribing removes the registry entry that publishing checks.
 */
package com.quasatra.app.morpheus.core.eventbus

import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.EventPayload
import io.ktor.util.collections.ConcurrentMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

object EventEmitterInstance : IEventEmitter() {
    /**
     * The first two arguments are replay and extra buffer capacity, so a subscriber that starts
     * late still receives earlier retained events, and emitting does not wait for slow collectors.
     */
    private val eventFlow = MutableSharedFlow<EventHolder>(
        Int.MAX_VALUE,
        Int.MAX_VALUE,
        BufferOverflow.DROP_OLDEST
    )

    /**
     * Publishing reads this registry to check whether a holder on the channel accepts the event,
     * and unsubscribing edits it.
     */
    private val channelListener = ConcurrentMap<String, MutableList<EventFlowHolder>>()

    override fun channelCount() : Int {
        DCLogger.log(LogLevel.Debug) { "[KERNEL] EventEmitter channelCount" }

        channelListener.forEach { (key, value) ->
            DCLogger.log(LogLevel.Debug) { "[KERNEL] EventEmitter channelName = $key, listener size = ${value.size}" }
            value.forEach { holder ->
                DCLogger.log(LogLevel.Debug) { "[KERNEL] EventEmitter holder = $holder" }
            }
        }
        // This counts channel names, including those whose lists became empty after unsubscribing,
        // because the key is never removed.
        return channelListener.size
    }

    // 발송.
    override suspend fun publish(channelName: String, event: EventPayload) {
        DCLogger.log(LogLevel.Info) { "[KERNEL] EventEmitter publish channelName = $channelName, event = $event" }

        // Suppose holders have targets ["x"] and ["*"] and the event type is "y": the first is
        // skipped and the second matches, so the event is emitted. If no holder matches, nothing
        // is emitted.
        channelListener[channelName]?.forEach {
            if(it.targetEvents.isNotEmpty()) {
                if (it.targetEvents.any { target -> target == "*" || target == event.type }) {
                    // One emission reaches every collector on this channel whose own targetEvents
                    // list "*" or the event type.
                    eventFlow.emit( EventHolder(channelName, event) )
                    return // 첫 번째 일치 후 한 번만 발송.
                }
            }
        }
    }

    /**
     * This collects every channel's events unfiltered and registers no holder, so on its own it
     * never causes publish to emit.
     */
    override suspend fun subscribeAll(callback: (event: EventPayload) -> Unit) {
        eventFlow.collectLatest {
            callback(it.event)
        }
        runCatching {
            DCLogger.log(LogLevel.Error) { "[KERNEL] EventEmitter subscribeAll finished" }
        }
    }

    override suspend fun subscribeWithChannel(
        channelName: String,
        option: SubscribeOption,
        listener: (event: EventPayload) -> Unit
    ) {
        DCLogger.log(LogLevel.Info) { "[KERNEL] EventEmitter before subscribeWithChannel channelName = $channelName, listener = ${listener.hashCode()}, from = ${option.from}" }

        // CHANNEL NAME 등록.
        val listenerContainer = channelListener.getOrPut(channelName) { java.util.concurrent.CopyOnWriteArrayList() }
        listenerContainer.add(
            EventFlowHolder(option.targetEvents, listener)
        )

        // This suspends while collection runs, so the caller needs a coroutine dedicated to it.
        eventFlow.filter {
            it.channelName == channelName &&
                option.targetEvents.any { target -> target == "*" || target == it.event.type }
        }.collect {
            DCLogger.log(LogLevel.Debug) { "[KERNEL] EventEmitter collect channelName: [${channelName}] and channel listener size: [${channelListener[channelName]?.size ?: 0}], \n event holder: ${it.event}, \n listener hashCode: ${listener.hashCode()}" }
            listener(it.event)
        }
        runCatching {
            DCLogger.log(LogLevel.Error) { "[KERNEL] EventEmitter subscribeWithChannel finished" }
        }
    }

    override fun unsubscribeWithChannel(channelName: String, listener: (event: EventPayload) -> Unit) {
        DCLogger.log(LogLevel.Info) { "[KERNEL] EventEmitter before unsubscribeWithChannel channelName = $channelName listener = ${listener.hashCode()}" }

        channelListener[channelName]?.let {
            // Lambdas compare by identity here, so the caller must pass the same instance it
            // subscribed with.
            it.removeAll { holder -> holder.listener == listener }
            DCLogger.log(LogLevel.Debug) { "[KERNEL] EventEmitter after unsubscribeWithChannel channelName = $channelName listener = ${listener.hashCode()}" }
            channelCount()
        }
    }
}
