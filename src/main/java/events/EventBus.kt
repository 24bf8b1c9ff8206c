package events

import androidx.lifecycle.MutableLiveData

/** App-wide events the screens observe. */
object EventBus {
    /** A sale page's quantity in the cart changed. */
    @JvmField
    val salePageQuantity = MutableLiveData<Int>()

    /** The last app-wide event posted (null: "something in the cart changed"). */
    @JvmField
    val posted = MutableLiveData<Any?>()

    /** Posts [event] to the app ([posted]). */
    @JvmStatic
    fun post(event: Any?) {
        posted.postValue(event)
    }
}
