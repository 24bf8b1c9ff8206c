package eventing

import cr.EventBus

/** The app-wide event bus under the name app.sidebar.ItemClickListener uses (as events.EventCenter). */
object EventDispatcher {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
