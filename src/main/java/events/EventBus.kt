package events

import androidx.lifecycle.MutableLiveData

/** App-wide events the screens observe. */
object EventBus {
    /** A sale page's quantity in the cart changed. */
    @JvmField
    val salePageQuantity = MutableLiveData<Int>()
}
