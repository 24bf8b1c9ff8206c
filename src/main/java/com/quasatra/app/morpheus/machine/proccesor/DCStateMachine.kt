/*
 * Contract for a state machine that accepts events either as typed E values or as serialized
 * EventPayload data.
 */
package com.quasatra.app.morpheus.machine.proccesor

import com.quasatra.app.morpheus.model.DCEvent
import com.quasatra.app.morpheus.model.EventPayload

interface DCStateMachine<E: DCEvent> {
    /**
     * 处理派发事件
     */
    suspend fun dispatchEvent(event: E)

    /**
     * 处理派发事件的序列化数据
     */
    suspend fun dispatchEvent(event: EventPayload)
}
