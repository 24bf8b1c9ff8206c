package eventing

import cr.EventBus

/** Issue #22: the app-wide event bus under the name app.sidebar.ItemClickListener uses (as events.EventCenter). */
object EventDispatcher {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
