package events

import cr.EventBus

/**
 * The app-wide event bus as the older callers name it: the same default [EventBus] instance, so
 * events posted here reach the subscribers registered on [EventBus.getDefault].
 */
object EventCenter {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
