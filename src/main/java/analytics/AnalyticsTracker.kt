package analytics

import android.content.Context
import android.util.Log

/**
 * App analytics: app opens and push opens. Hits go through [reporter]'s client, which writes them
 * to the log.
 */
class AnalyticsTracker private constructor() {

    /** Sends raw hits; `send(params, screenName)`. */
    val reporter: Reporter? = Reporter(HitClient())

    fun trackOpen(eventName: String, notificationsEnabled: Boolean) {
        reporter?.client?.send(hashMapOf("ea" to eventName, "notify" to notificationsEnabled.toString()), "")
    }

    fun trackPushOpen(title: String?, content: String?, source: String, targetTypeCode: String?, query: Map<String, String?>?) {
        val params = hashMapOf(
            "ea" to "push_open",
            "title" to (title ?: ""),
            "content" to (content ?: ""),
            "source" to source,
            "target" to (targetTypeCode ?: "")
        )
        query?.forEach { (key, value) -> if (value != null) params["cd_$key"] = value }
        reporter?.client?.send(params, "")
    }

    /**
     * A step of a login: [method] is how the member logs in (phone, line, facebook, shop account)
     * and [status] how far it got (start, finish). [userId] is null when not yet known.
     */
    fun trackLoginStatus(userId: String?, method: String, status: String) {
        val params = hashMapOf("ea" to "login", "method" to method, "status" to status)
        if (userId != null) params["uid"] = userId
        reporter?.client?.send(params, "")
    }

    /** A login step of [method] at [status], [timestamp] its start, from the screen [source] (LoginSuccessCallback). */
    fun trackLoginStatus(method: String, status: String, timestamp: Long, source: Int) {
        reporter?.client?.send(hashMapOf("ea" to "login", "method" to method, "status" to status,
            "start" to timestamp.toString(), "source" to source.toString()), "")
    }

    /** A phone login of [cellPhone] in [countryCode] (LoginSuccessCallback). */
    fun trackPhoneLogin(countryCode: String, cellPhone: String) {
        reporter?.client?.send(hashMapOf("ea" to "phone_login", "country" to countryCode), "")
    }

    /** The member's identity for the hits that follow: [email], [phone], [countryCode] where known (LoginSuccessCallback). */
    fun setUserInfo(context: Context, email: String?, phone: String?, countryCode: String?) {
        if (phone != null) setPhoneHashedIdentifier(((countryCode ?: "") + phone).hashCode().toString())
    }

    /** A login through the shop's own third-party (OAuth) account finished. */
    fun sendThirdPartyLoginEvent(context: Context) {
        reporter?.client?.send(hashMapOf("ea" to "third_party_login", "app" to context.packageName), "")
    }

    /** A screen view; [category] and [label] are optional extra dimensions of the hit. */
    fun trackScreen(screenName: String, category: String?, label: String?) {
        val params = hashMapOf("ea" to "screen_view")
        if (category != null) params["category"] = category
        if (label != null) params["label"] = label
        reporter?.client?.send(params, screenName)
    }

    /** The start of a login by [method]; [userId] is null when not yet known. */
    fun logLoginStart(userId: String?, method: String, status: String) {
        val params = hashMapOf("ea" to "login_start", "method" to method, "status" to status)
        if (userId != null) params["uid"] = userId
        reporter?.client?.send(params, "")
    }

    /** A login event of [method] at [status], tagged with the login's [sessionId]. */
    fun logLoginEvent(method: String, status: String, userId: String?, sessionId: String) {
        val params = hashMapOf("ea" to "login", "method" to method, "status" to status, "session" to sessionId)
        if (userId != null) params["uid"] = userId
        reporter?.client?.send(params, "")
    }

    /** Keeps [sessionId] as the current login session, so later events can be matched to it. */
    fun saveLoginSession(context: Context, sessionId: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LOGIN_SESSION, sessionId).apply()
    }

    /**
     * An event [eventName] about [itemId]/[itemName], seen on [viewType]; [value] and [extra] are
     * optional further dimensions.
     */
    fun trackEvent(eventName: String, itemId: String?, itemName: String?, viewType: String?, value: String?, extra: String?) {
        val params = hashMapOf("ea" to eventName)
        if (itemId != null) params["id"] = itemId
        if (itemName != null) params["item"] = itemName
        if (value != null) params["value"] = value
        if (extra != null) params["extra"] = extra
        reporter?.client?.send(params, viewType ?: "")
    }

    /**
     * A product put into the cart from [pageName]/[pageId] of [pageType]: [productName] names where
     * it was added (the row), [productId] and [category] the product; the action fields are optional.
     */
    fun onAddToCart(productName: String, productId: String, category: String, pageName: String, pageId: String, pageType: String, action: String?, actionType: String?, actionValue: String?) {
        val params = hashMapOf("ea" to "add_to_cart", "item" to productName, "id" to productId, "category" to category, "page_id" to pageId, "page_type" to pageType)
        if (action != null) params["action"] = action
        if (actionType != null) params["action_type"] = actionType
        if (actionValue != null) params["action_value"] = actionValue
        reporter?.client?.send(params, pageName)
    }

    /** A click on a CMS row's item ([itemName]: module material or kind) on the page [pageTitle]/[pageCode]. */
    fun trackCmsItemClick(itemName: String?, itemId: String?, label: String?, pageTitle: String?, pageCode: String?, url: String?) {
        val params = hashMapOf("ea" to "cms_item_click", "item" to (itemName ?: ""), "label" to (label ?: ""), "url" to (url ?: ""))
        if (itemId != null) params["id"] = itemId
        if (pageCode != null) params["page_code"] = pageCode
        reporter?.client?.send(params, pageTitle ?: "")
    }

    /** Recommended products were shown: the row's [result] title, its products' ids and its tracking. */
    fun trackRecommendProducts(result: app.recommend.model.RecommendationResult) {
        val params = hashMapOf(
            "ea" to "view_recommend_products",
            "title" to result.title,
            "ids" to result.products.joinToString(",") { it.salePageId.toString() },
            "content_source" to result.tracking.trackingCode,
            "uuid" to result.tracking.uuid,
        )
        reporter?.client?.send(params, result.tracking.redirectTitle)
    }

    /** An event of [category] with [action] and [label]. */
    fun sendEvent(category: String?, action: String?, label: String?) {
        reporter?.client?.send(hashMapOf("ea" to (action ?: ""), "category" to (category ?: ""), "label" to (label ?: "")), "")
    }

    /** The product the next add-to-cart hits are about. */
    private var product: Pair<Int, String>? = null

    /** Sets the product ([salePageId], [name]) that the next add-to-cart hits are about. */
    fun setProduct(salePageId: Int, name: String) {
        product = salePageId to name
    }

    /** An add of [qty] of sale page [salePageId] at [price]; [trackingId] ties it to its item event. */
    fun trackAddToCart(context: Context, price: Double, salePageId: Int, title: String, qty: Int, trackingId: String) {
        reporter?.client?.send(
            hashMapOf("ea" to "add_to_cart_value", "id" to salePageId.toString(), "item" to title, "value" to (price * qty).toString(), "qty" to qty.toString(), "tid" to trackingId, "app" to context.packageName),
            "",
        )
    }

    /** The item of an add: its SKU, category and image, where it was added ([source]); [trackingId] as above. */
    fun trackAddToCartEvent(qty: Long, salePageId: String, name: String, price: Double, skuId: String, skuName: String, source: String?, categoryText: String, imageUrl: String, categoryId: String, trackingId: String) {
        val params = hashMapOf(
            "ea" to "add_to_cart_item", "id" to salePageId, "item" to name, "price" to price.toString(), "qty" to qty.toString(),
            "sku" to skuId, "sku_name" to skuName, "category" to categoryText, "category_id" to categoryId, "image" to imageUrl, "tid" to trackingId,
        )
        if (source != null) params["source"] = source
        reporter?.client?.send(params, "")
    }

    /** Tracker of product clicks that goes through [reporter]; [secondaryTracker] is a second one (none in this app). */
    val primaryTracker: ProductClickTracker? get() = reporter?.let { ProductClickTracker(it) }
    val secondaryTracker: ProductClickTracker? = null

    /** Sends product clicks: the product [id] (code for hidden pages) and [title] under [trackName]. */
    class ProductClickTracker(private val reporter: Reporter) {
        fun trackProductClick(trackName: String, id: String?, title: String?, pageTitle: String?, pageCode: String?, pageSlug: String?, listName: String?, contentSource: String?, uuid: String?) {
            val params = hashMapOf("ea" to "product_click", "name" to trackName, "id" to (id ?: ""), "title" to (title ?: ""))
            pageCode?.let { params["page_code"] = it }
            pageSlug?.let { params["page_slug"] = it }
            listName?.let { params["list"] = it }
            contentSource?.let { params["content_source"] = it }
            uuid?.let { params["uuid"] = it }
            reporter.client.send(params, pageTitle ?: "")
        }
    }

    class Reporter(val client: HitClient)

    class HitClient {
        fun send(params: Map<String, String>, screenName: String) {
            Log.i(TAG, "hit screen=$screenName params=$params")
        }
    }

    companion object {
        private const val TAG = "Analytics"
        private const val PREFS = "com.torlanix.analytics"
        private const val KEY_LOGIN_SESSION = "login_session_id"
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker

        /** The one tracker (SalePageClickListener's form). */
        @get:JvmName("trackerInstance")
        val instance: AnalyticsTracker get() = tracker

        /** The member's hashed phone, sent with the analytics hits as the user identifier. */
        var phoneHashedIdentifier: String? = null
            private set

        @JvmStatic
        fun setPhoneHashedIdentifier(phoneHashed: String) {
            phoneHashedIdentifier = phoneHashed
            Log.i(TAG, "user identifier set")
        }

        /** The logger the tracker's events go through; reading it initialises the tracker. */
        @JvmField
        val logger: AnalyticsLogger = AnalyticsLogger()

        /** An event of [category] with [action] and [label]. */
        @JvmStatic
        fun trackEventWithLabel(category: String?, action: String?, label: String?) {
            tracker.sendEvent(category, action, label)
        }

        /** An event of [category] with [action], without a label. */
        @JvmStatic
        fun trackEvent(category: String?, action: String?) {
            tracker.sendEvent(category, action, null)
        }

        /** An event named [eventName], without further parameters. */
        @JvmStatic
        fun track(eventName: String) {
            tracker.reporter?.client?.send(hashMapOf("ea" to eventName), "")
        }

        /** Sale page ids joined with ",". */
        @JvmStatic
        fun joinIds(ids: List<Int>): String = ids.joinToString(",")

        /** Names joined with "," (as many as [ids]). */
        @JvmStatic
        fun joinNames(names: List<String>, ids: List<Int>): String = names.take(ids.size).joinToString(",")

        /** The currency code prices are tracked in. */
        @JvmStatic
        fun currency(): String = androidx.camera.camera2.internal.TrackingCurrency.code()
    }

    /** Same as [Holder]: `AnalyticsTrackerHolder.getInstance()` is the one tracker. */
    object AnalyticsTrackerHolder {
        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }

    /** Holds the one tracker; `Holder.getInstance()` is the same as [getInstance]. */
    object Holder {
        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }

    /**
     * A tap on a related brand ([brandId], [brandName]) named [eventName] on [pageName] of [label];
     * [item] holds the brand as an item.
     */
    fun saleRelatedBrand(eventName: String, brandId: Any?, brandName: String?, pageName: String, label: String?, item: android.os.Bundle) {
        trackEvent(eventName, brandId?.toString(), brandName, pageName, label, item.getString("item_name"))
    }

    /** The login flow's status event ([method], [status]), as [trackLoginStatus]. */
    fun trackEvent(userId: String?, method: String, status: String) = trackLoginStatus(userId, method, status)

    /** An impression of [view] (a button the member is shown). */
    fun trackView(view: android.view.View) {
        Log.i(TAG, "view shown id=${view.id}")
    }

    /** A cart line removed: its payment [value], [quantity], sale page, title, SKU, variant and picture. */
    fun trackRemoveFromCart(value: Double?, quantity: Long, salePageId: String, title: String?, skuId: String, variant: String?, picUrl: String?) {
        val params = hashMapOf("ea" to "remove_from_cart", "id" to salePageId, "sku" to skuId, "qty" to quantity.toString())
        if (value != null) params["value"] = value.toString()
        if (title != null) params["item"] = title
        reporter?.client?.send(params, "")
    }

    /** A web page's add-to-cart item (the web cart's bridge); [trackingId] ties it to its value hit. */
    fun trackAddToCartItem(qty: Long?, productId: String?, name: String?, price: Double?, variantPrice: Double?, inStock: Boolean?, status: String?, category: String?, brand: String?, skuId: String?, trackingId: String) {
        reporter?.client?.send(
            hashMapOf("ea" to "add_to_cart_item", "id" to productId.orEmpty(), "item" to name.orEmpty(), "price" to (variantPrice ?: price ?: 0.0).toString(),
                "qty" to (qty ?: 1L).toString(), "in_stock" to (inStock ?: true).toString(), "status" to status.orEmpty(), "category" to category.orEmpty(),
                "brand" to brand.orEmpty(), "sku" to skuId.orEmpty(), "tid" to trackingId),
            "",
        )
    }

    /** A web page's product view of sale page [salePageId]; [trackingId] ties it to its detail hit. */
    fun trackViewItem(context: Context, price: Double, salePageId: Int, name: String?, skuId: String?, trackingId: String) {
        reporter?.client?.send(
            hashMapOf("ea" to "view_item", "id" to salePageId.toString(), "item" to name.orEmpty(), "value" to price.toString(), "sku" to skuId.orEmpty(), "tid" to trackingId, "app" to context.packageName),
            "",
        )
    }

    /** The detail of a web page's product view ([trackingId] as above). */
    fun trackViewItemDetail(price: Double?, productId: String?, name: String?, images: List<String>?, skuId: String?, currency: String?, trackingId: String) {
        reporter?.client?.send(
            hashMapOf("ea" to "view_item_detail", "id" to productId.orEmpty(), "item" to name.orEmpty(), "price" to (price ?: 0.0).toString(),
                "image" to images?.firstOrNull().orEmpty(), "sku" to skuId.orEmpty(), "currency" to currency.orEmpty(), "tid" to trackingId),
            "",
        )
    }

    /** Hears the cart's checkout starts (none in this app unless one is set). */
    interface CartListener {
        fun cartListenerBeginCheckout(items: List<app.analytics.event.BeginCheckoutEvent.Item>?, value: Double?, currency: String, version: String?)
    }

    /** Hears the checkout's starts with their tracking id (none in this app unless one is set). */
    interface CartCallback {
        fun checkoutBeginCheckout(items: List<app.analytics.event.BeginCheckoutEvent.Item>?, currency: String, version: String?, trackingId: String)

        /** A page's value event (the currency 0 when the page gave none). */
        fun checkoutCurrency(value: Double?, currency: Int)
    }

    var cartListener: CartListener? = null
    var cartCallback: CartCallback? = null

    /** Hears a web cart that became empty (none in this app unless one is set). */
    interface EmptyCartLogger {
        fun logEmptyCart()
    }

    /** Hears a page's value events (none in this app unless one is set). */
    interface ValueTracker {
        fun trackValue(value: Double?, currency: Int?)
    }

    var emptyCartLogger: EmptyCartLogger? = null
    var valueTracker: ValueTracker? = null

    /** Tracks taps on [view]: nothing is sent until the button is tapped; this build only logs. */
    fun trackButton(view: android.view.View?) {
        Log.i(TAG, "button tracked: ${view?.id}")
    }

    /** The same as [trackButton] for a second kind of button. */
    fun trackButtonAlt(view: android.view.View?) {
        Log.i(TAG, "button tracked: ${view?.id}")
    }

    /** A smart tag's tap: [eventName] with the tag's [keyword], under [category]/[label]. */
    fun trackTagClick(eventName: String, itemId: String?, keyword: String?, category: String?, label: String?, value: String?) =
        trackEvent(eventName, itemId, keyword, category, value, label)

    /** A promotion banner's click: its name, position, title, the section, page id and picture. */
    fun trackPromotionClick(name: String, position: String, title: String?, section: String, pageId: String, imageUrl: String?) {
        sendEvent(section, name, title)
    }


    /** An event with its [value]; [nonInteraction] marks one the member did not start (a view). */
    fun sendEvent(category: String?, action: String?, label: String?, value: String?, nonInteraction: Boolean) {
        reporter?.client?.send(hashMapOf("ec" to (category ?: ""), "ea" to (action ?: ""), "el" to (label ?: ""), "ni" to nonInteraction.toString()), "")
    }

    /** An event on item [itemId]/[itemName] of view type [viewType]. */
    fun sendEvent(eventName: String?, itemId: String?, itemName: String?, viewType: String?, value: String?, extra: String?) {
        reporter?.client?.send(hashMapOf("ea" to (eventName ?: ""), "id" to (itemId ?: ""), "name" to (itemName ?: ""), "type" to (viewType ?: "")), "")
    }

    /** A selection of item [itemId]/[itemName] ([itemType]) on screen [screenName]. */
    fun sendSelectEvent(itemType: String?, itemId: String?, itemName: String?, screenName: String?, value: String?, extra: String?) {
        reporter?.client?.send(hashMapOf("ea" to "select_content", "type" to (itemType ?: ""), "id" to (itemId ?: ""), "name" to (itemName ?: "")), screenName ?: "")
    }

    /** A sort order [orderType] picked on the page of [category]. */
    fun sendSortEvent(orderType: String?, category: String?) {
        sendEvent(category, "sort", orderType)
    }

    /** A staff-board event: [category], the work [workId], [action] on [screenName] of the sale page [salePageId]. */
    fun trackStaffBoardEvent(category: String?, workId: String?, action: String?, screenName: String?, salePageId: String?, label: String?) {
        reporter?.client?.send(hashMapOf("ea" to (action ?: ""), "category" to (category ?: ""), "id" to (workId ?: ""), "salePageId" to (salePageId ?: "")), screenName ?: "")
    }

    /** A tap on a CMS module's item (cms.views.CmsPromotionClickListener), [label] first. */
    fun trackCmsClick(label: String?, itemId: String?, itemName: String?, pageTitle: String?, pageCode: String?, url: String?) =
        trackCmsItemClick(itemName, itemId, label, pageTitle, pageCode, url)

    /** A click on an image (a category banner) of [pageName] (SalePageClickListener's form). */
    fun trackImageClickWithPage(itemName: String, itemId: String?, title: String?, pageName: String, position: String, link: String?) {
        reporter?.client?.send(hashMapOf("ea" to "image_click", "item" to itemName, "id" to (itemId ?: ""), "title" to (title ?: ""),
            "position" to position, "url" to (link ?: "")), pageName)
    }

    /** A tap on a related sale page ([salePageId], [title]) listed under [category] on [pageName] of [label]. */
    fun trackSalePageClick(category: String, salePageId: String, title: String?, pageName: String, label: String?, extra: String?) =
        trackEvent(category, salePageId, title, pageName, label, extra)

    /** An event of [category] with [action], without a label (the product page's video tap). */
    fun sendGaEvent(category: String?, action: String?) = sendEvent(category, action, null)

    /** For a product card's heart and cart button: the favourite put on, with its value and [trackingId]. */
    fun trackAddToWishlist(context: Context, price: Double, salePageId: Int, title: String, categoryName: String?, trackingId: String) {
        reporter?.client?.send(hashMapOf("ea" to "add_to_wishlist", "id" to salePageId.toString(), "item" to title, "value" to price.toString(), "tid" to trackingId), "")
    }

    /** The item of a favourite put on: where ([viewType]) and its picture. */
    fun reportFavoriteSet(price: Double, salePageId: String, title: String, viewType: String?, categoryName: String?, imageUrl: String?, trackingId: String) {
        reporter?.client?.send(hashMapOf("ea" to "favorite_set", "id" to salePageId, "item" to title, "price" to price.toString(), "source" to (viewType ?: ""), "image" to (imageUrl ?: ""), "tid" to trackingId), "")
    }

    /** A favourite taken off. */
    fun reportFavoriteRemove(salePageId: String, title: String, price: Double, categoryName: String?, imageUrl: String?) {
        reporter?.client?.send(hashMapOf("ea" to "favorite_remove", "id" to salePageId, "item" to title, "price" to price.toString(), "image" to (imageUrl ?: "")), "")
    }

    /** A tap on a card's cart button for sale page [salePageId]. */
    fun trackAddToCartClick(salePageId: Int, title: String) {
        reporter?.client?.send(hashMapOf("ea" to "add_to_cart_click", "id" to salePageId.toString(), "item" to title), "")
    }

    /** The item of an add, as [trackAddToCartEvent]. */
    fun reportAddToCart(qty: Long, salePageId: String, name: String, price: Double, skuId: String, skuName: String, source: String?, categoryText: String, imageUrl: String, categoryId: String, trackingId: String) =
        trackAddToCartEvent(qty, salePageId, name, price, skuId, skuName, source, categoryText, imageUrl, categoryId, trackingId)

    /** An add to the cart (the cart's buy-extra card). */
    fun logAddToCart() {
        reporter?.client?.send(hashMapOf("ea" to "add_to_cart"), "")
    }

    /** The product of the next add-to-cart hits, as [setProduct]. */
    fun trackAddToCartProduct(salePageId: Int, title: String) = setProduct(salePageId, title)

    /** A new id that ties an add's value hit to its item hit. */
    fun newGuid(): String = java.util.UUID.randomUUID().toString()

    /** An add's value, as [trackAddToCart]. */
    fun trackAddToCartValue(context: Context, price: Double, salePageId: Int, title: String, qty: Int, trackingId: String) =
        trackAddToCart(context, price, salePageId, title, qty, trackingId)

    /** An add's item, as [trackAddToCartEvent]. */
    fun trackAddToCartItem(qty: Long, salePageId: String, name: String, price: Double, skuId: String, skuName: String, source: String?, categoryText: String, imageUrl: String, categoryId: String, trackingId: String) =
        trackAddToCartEvent(qty, salePageId, name, price, skuId, skuName, source, categoryText, imageUrl, categoryId, trackingId)

    /** Recommended products shown, as [trackRecommendProducts]. */
    fun trackRecommendation(result: app.recommend.model.RecommendationResult) = trackRecommendProducts(result)
}
