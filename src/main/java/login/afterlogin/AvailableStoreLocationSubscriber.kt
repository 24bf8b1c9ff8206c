package login.afterlogin

import com.torlanix.data.model.px.AvailableRetailStoreLocation
import app.rx.SubscriberBase

class AvailableStoreLocationSubscriber : SubscriberBase<Any>() {

    // The loaded location is not used
    override fun onNext(t: Any) {
        // The cast throws ClassCastException if any other type arrives.
        val availableRetailStoreLocation = t as AvailableRetailStoreLocation
    }

    // Errors are ignored
    override fun onError(throwable: Throwable) {
    }
}
