/*
 * Turns each emitted quantity string into an Int and publishes it on EventBus.salePageQuantity.
 */
package app.shoppingcart.salepage

import app.rx.SubscriberBase
import com.google.android.exoplayer2.SalePageQuantityTarget
import events.EventBus

/**
 * 購物車商品數量更新的 Subscriber
 */
class SalePageQuantitySubscriber internal constructor(private val mTarget: SalePageQuantityTarget?) :
    SubscriberBase<Any>() {
    override fun onNext(o: Any) {
        // A non-String emission fails the cast, and non-numeric text makes toInt throw
        // NumberFormatException. Nothing is posted when the target is null.
        val quantity = o as String
        if (mTarget != null) {
            EventBus.salePageQuantity.postValue(quantity.toInt())
        }
    }
}
