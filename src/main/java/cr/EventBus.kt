package cr

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

/**
 * A small publish/subscribe bus. A subscriber receives an event through each of its public
 * `onEventMainThread(event)` methods whose parameter type accepts the event; delivery runs on the
 * main thread. Sticky events are kept per class ([stickyEvents]) and handed to subscribers that
 * register with sticky delivery.
 */
class EventBus {
    private val subscribers = LinkedHashSet<Any>()

    /** The last sticky event of each class; lock on the map to change it together with a check. */
    val stickyEvents: MutableMap<Class<*>, Any> = HashMap()

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun register(subscriber: Any, sticky: Boolean = false) {
        synchronized(subscribers) { subscribers.add(subscriber) }
        if (sticky) {
            val events = synchronized(stickyEvents) { stickyEvents.values.toList() }
            events.forEach { deliver(subscriber, it) }
        }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun post(event: Any) {
        val targets = synchronized(subscribers) { subscribers.toList() }
        targets.forEach { deliver(it, event) }
    }

    fun postSticky(event: Any) {
        synchronized(stickyEvents) { stickyEvents[event.javaClass] = event }
        post(event)
    }

    private fun deliver(subscriber: Any, event: Any) {
        handlers(subscriber, event.javaClass).forEach { method ->
            val call = Runnable { method.invoke(subscriber, event) }
            if (Looper.myLooper() == Looper.getMainLooper()) call.run() else mainHandler.post(call)
        }
    }

    private fun handlers(subscriber: Any, eventType: Class<*>): List<Method> =
        subscriber.javaClass.methods.filter {
            it.name == "onEventMainThread" && it.parameterTypes.size == 1 &&
                it.parameterTypes[0].isAssignableFrom(eventType)
        }

    companion object {
        private val instance by lazy { EventBus() }

        @JvmStatic
        fun getDefault(): EventBus = instance
    }
}
