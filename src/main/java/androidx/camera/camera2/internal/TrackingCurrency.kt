package androidx.camera.camera2.internal

import app.callbacks.AppContextHolder
import app.price.format.CurrencyProvider

/** The app's merged helper: the currency code prices are shown in, for e-commerce tracking. */
object TrackingCurrency {
    @JvmStatic
    fun code(): String = CurrencyProvider(AppContextHolder.context).currentCurrency()
}
