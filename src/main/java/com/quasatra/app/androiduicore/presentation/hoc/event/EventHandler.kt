package com.quasatra.app.androiduicore.presentation.hoc.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.launch

/** Takes an element's event (a channel and its payload). */
fun interface DCEventListener {
    fun onEvent(channel: String, payload: EventPayload)
}

val defaultEventListener = DCEventListener { _, _ -> }
val LocalEventContext = compositionLocalOf { defaultEventListener }

/** Publishes the events of the elements below on the app's event bus. */
@Composable
fun EventHandler(content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val eventEmitter = LocalAppGlobal.current.eventEmitter
    CompositionLocalProvider(
        LocalEventContext provides DCEventListener { channel, payload -> scope.launch { eventEmitter.publish(channel, payload) } }
    ) { content() }
}
