package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.coroutines.PromotionApi
import app.shopconfig.AppConfig
import app.toast.ToastHelper
import com.torlanix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A product card's favourite (trace list) heart: [setWishList] names the sale page it stands for
 * and reads from the server whether the member follows it; a tap puts the page on the trace list
 * or takes it off on the server and shows the new state.
 */
class FavoriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var salePageId = -1
    private var title = ""
    private var price = 0.0
    private var from = ""
    private var viewType = ""
    private var busy = false

    /** Counts the taps, so a server read that a tap overtook does not undo it. */
    private var taps = 0

    var isFavorite: Boolean = false
        private set

    init {
        gravity = Gravity.CENTER
        setOnClickListener { toggle() }
        show(false)
    }

    /** The product the button tracks when its state changes. */
    fun setProductInfo(title: String, price: Double, categoryName: String?, imageUrl: String?) {
        this.title = title
        this.price = price
    }

    /** The screen the card is shown on, for tracking. */
    fun setFrom(from: String) {
        this.from = from
    }

    /** The card's add-to-cart type, for tracking. */
    fun setViewType(viewType: String) {
        this.viewType = viewType
    }

    /** The sale page [wishListId] the button stands for; its state is read from the server. */
    fun setWishList(wishListId: Int, animate: Boolean) {
        if (wishListId < 0 || wishListId == salePageId) return
        salePageId = wishListId
        val id = wishListId
        val tapsBefore = taps
        scope().launch {
            val ids = runCatching {
                withContext(Dispatchers.IO) { PromotionApi.webApiService.getTraceItemIds(AppConfig.getShopId()) }.body()?.data
            }.getOrNull() ?: return@launch
            if (salePageId == id && taps == tapsBefore) show(ids.contains(id))
        }
    }

    /** Puts the product on the trace list, or takes it off, on the server. */
    fun toggle() {
        if (salePageId < 0 || busy) return
        busy = true
        taps++
        val id = salePageId
        val add = !isFavorite
        scope().launch {
            val ok = runCatching {
                withContext(Dispatchers.IO) {
                    if (add) PromotionApi.webApiService.insertTraceItem(AppConfig.getShopId(), id)
                    else PromotionApi.webApiService.deleteTraceItem(AppConfig.getShopId(), id)
                }.body()?.returnCode == "API0001"
            }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
            busy = false
            if (ok) {
                if (salePageId == id) show(add)
                Log.i(TAG, "favourite ${if (add) "add" else "remove"} $id from=$from type=$viewType title=$title")
                ToastHelper.showMessage(
                    context,
                    context.getString(if (add) R.string.toast_favorite_add_success else R.string.toast_favorite_cancel),
                )
            } else {
                ToastHelper.showMessage(context, context.getString(R.string.data_error))
            }
        }
    }

    private fun show(favorite: Boolean) {
        isFavorite = favorite
        isSelected = favorite
        text = context.getString(if (favorite) R.string.icon_favorite_on else R.string.icon_favorite_off)
        setTextColor(if (favorite) Color.parseColor("#E32B2B") else Color.parseColor("#757575"))
        contentDescription = context.getString(if (favorite) R.string.favorite_on_description else R.string.favorite_off_description)
    }

    private fun scope(): CoroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

    private companion object {
        const val TAG = "FavoriteButton"
    }
}
