package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.callbacks.AppContextHolder
import android.util.Log
import app.utm.UtmParams

/** Tracks campaign (UTM) parameters the app was opened with. Hits are written to the log. */
class AnalyticsTracker private constructor() {

    /** Records the query parameters of a URI that carries UTM parameters. */
    fun trackUtm(uri: Uri) {
        val params = UtmParams.parseQueryParams(uri) ?: return
        Log.i(TAG, "utm url=$uri params=$params")
    }

    /** A product card's cart button led to an outcome. */
    fun onAddToCartAction() {
        Log.i(TAG, "add to cart action")
    }

    /** A product went into the cart. */
    fun sendAddToCartEvent(salePageId: Int, title: String) {
        Log.i(TAG, "add to cart salePageId=$salePageId title=$title")
    }

    /** The value of a product put into the cart. */
    fun sendAddToCartValueEvent(context: Context, price: Double, salePageId: Int, title: String, qty: Int, currency: String) {
        Log.i(TAG, "add to cart value salePageId=$salePageId price=$price qty=$qty currency=$currency")
    }

    /** The e-commerce add-to-cart hit of a product's SKU. */
    fun sendEcommerceAddToCartEvent(
        qty: Long, salePageId: String, title: String, price: Double, skuId: String, variant: String,
        addToCartType: String, categoryText: String, imageUrl: String, categoryId: String, currency: String,
    ) {
        Log.i(TAG, "ecommerce add to cart salePageId=$salePageId sku=$skuId qty=$qty type=$addToCartType currency=$currency")
    }

    /** A GA event of [category], [action] and [label]. */
    fun sendGaEvent(category: String, action: String, label: String) {
        Log.i(TAG, "event $category/$action/$label")
    }

    /** The tracker's preferences; null before the Application has filled the app context. */
    fun getSharedPreferences(): SharedPreferences? =
        AppContextHolder.context?.getSharedPreferences("com.torlanix.analytics", Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "Analytics"
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker

        /** The holder of the shared tracker: `AnalyticsTracker.holder.getInstance()`. */
        @JvmStatic
        val holder get() = this
    }

    /** Where the member's user properties go: this tracker. */
    val reporter: AnalyticsTracker? get() = this

    /** The member's name as a user property. */
    fun setUserName(name: String) {
        Log.i(TAG, "user name set")
    }

    /** An event on item [itemId]/[itemName] of view type [viewType]. */
    fun trackEvent(eventName: String?, itemId: String?, itemName: String?, viewType: String?, value: String?, extra: String?) {
        Log.i(TAG, "event $eventName $itemName")
    }

    /** Sends the events held so far (points.pay.AddToCartTracker): written at once here. */
    fun flush() {
        Log.i(TAG, "flush")
    }

    /** The product of the next add-to-cart event (points.pay.AddToCartTracker). */
    fun setEcAddToCartProduct(id: Int, points: Int) {
        Log.i(TAG, "add-to-cart product $id ($points points)")
    }

    /** A category/action/label event (points.pay.AddToCartTracker). */
    fun trackEvent(category: String, action: String, label: String) {
        Log.i(TAG, "event $category $action $label")
    }

    /** The colour a dialog button of the app shows for [color] (BlurNotifyDialogObserver): as it is. */
    fun resolveColor(color: Int): Int = color

    /** Marks [view] as a tracked view (its clicks are the hits: nothing is sent here). */
    fun bindView(view: android.view.View) {
        Log.i(TAG, "bind view ${view.id}")
    }

    /** A click hit of [category]: the clicked item's [type], [label] and [link]. */
    fun logClickEvent(category: String, type: String, label: String, itemId: String?, position: Int?, link: String?) {
        Log.i(TAG, "click $category/$type/$label link=$link")
    }
}
