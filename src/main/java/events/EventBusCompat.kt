package events

import androidx.lifecycle.MutableLiveData

/** The app's event bus as SalePageClickListener posts to it: the last event, for the screens that observe it. */
class EventBusCompat {
    val events = MutableLiveData<Any>()

    fun post(event: Any) {
        events.postValue(event)
    }

    companion object {
        private val default = EventBusCompat()

        @JvmStatic
        fun getDefault(): EventBusCompat = default
    }
}
