/*
 * A button that runs the add-to-cart flow. Tapping it passes this button to
 * AddToCartClickListener. The presenter is built along with the button, holding a SalePageSource,
 * this view and a state holder that it shares with the view. The setters must be called before a
 * tap: they fill the presenter, its repository or that shared state. When the button leaves the
 * window, the repository's pending subscriptions are cleared unless the lifecycle owner is still
 * resumed.
 */
package com.torlanix.ui

import addtocart.salepage.AddShoppingCartPresenter
import addtocart.salepage.AddToCartPromotionDialogs
import addtocart.salepage.PrilaVikContract
import addtocart.salepage.PrilaVikStateHolder
import analytics.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.camera2.internal.TrackingCurrency
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import shoppingcart.RestrictedConfirmClickListener as BrandSalePageListActivityConfig
import points.pay.AddToCartType
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.product.sku.ProductSKUDialogFragment
import ea.StringResources
import app.ui.dialog2.MessageUtils
import promotion.PromotionInfo
import m4.ActivityFinisher
import shoppingcart.AddToCartClickListener
import shoppingcart.SalePageSource
import shoppingcart.ShoppingCartMode
import shoppingcart.SkuDialogListener
import app.toast.ToastHelper as AppUtils

/**
 * The presenter drives the add-to-cart flow and calls back through PrilaVikContract. This view
 * only responds by showing dialogs and toasts and sending analytics.
 */
open class AddShoppingCartButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs),
                                                                     PrilaVikContract {
    /**
     * Optional; when null, start and result notifications are dropped. This class calls only
     * onStart and onResult on it.
     */
    private var addToCartCallback: AddShoppingCartCallback? = null
    /**
     * Shared with the presenter: the setters below write lists and flags into it, and openSalePage
     * reads the sale page wrapper from it.
     */
    private val cartState = PrilaVikStateHolder()
    internal val presenter = AddShoppingCartPresenter(
        SalePageSource(),
        this,
        cartState
    )

    init {
        isAllCaps = false
        setOnClickListener(AddToCartClickListener(this))
    }

    final override fun showSkuDialog(
        salePageRegularOrder: SalePageRegularOrder?,
        salePageWrapper: SalePageWrapper,
        shoppingCartMode: ShoppingCartMode,
        skuDataList: List<*>
    ) {
        val skuDialog = ProductSKUDialogFragment.newInstance(
            salePageWrapper,
            salePageRegularOrder,
            shoppingCartMode,
            skuDataList
        )
        try {
            // Routes the dialog's selection back through this button.
            skuDialog.listener = SkuDialogListener(this)
            // Needs the view's context to be an AppCompatActivity; any other context ends in the
            // catch below, and the picker silently does not appear.
            skuDialog.show((context as AppCompatActivity).supportFragmentManager, "TagSKU")
        } catch (e: ClassCastException) {
            // the context is not an AppCompatActivity
        }
    }

    /**
     * Only sends an analytics event; each argument is a string resource id resolved with
     * getString, so an id that is not a string resource throws Resources.NotFoundException.
     */
    final override fun showAlertDialog(eventName: Int, what: Int, where: Int) {
        AnalyticsTracker.getInstance().sendEvent(
            context.getString(eventName),
            context.getString(what),
            context.getString(where)
        )
    }

    /**
     * The numeric result is sent as the label text, so a result of 3 becomes "3".
     */
    final override fun trackSkuEvent(shoppingCartMode: ShoppingCartMode, result: Int) {
        AnalyticsTracker.getInstance().sendEvent(
            shoppingCartMode.getName(context),
            shoppingCartMode.getCategory(context),
            result.toString()
        )
    }

    /**
     * The safe cast makes this a no-op when the context is not an Activity.
     */
    final override fun closePage() {
        (context as? Activity)?.let { ActivityFinisher(it).finish() }
    }

    final override fun onAddToCartResult(result: ReturnCode) {
        addToCartCallback?.onResult(result)
    }

    final override fun trackAddToCart(
        salePageWrapper: SalePageWrapper,
        shoppingCartMode: ShoppingCartMode
    ) {
        // This is the unit price; both events below report a quantity of 1.
        val totalPrice = salePageWrapper.price.toDouble()
        val salePageId = salePageWrapper.salePageId
        val name = salePageWrapper.title
        AnalyticsTracker.getInstance().setProduct(salePageId, name)
        // Reads the first SKU before the buy-now check, so the list needs at least one entry for
        // every mode.
        val productSKUId = salePageWrapper.skuPropertySetList[0].saleProductSkuId
        val skuName = ""
        // Buy-now purchases send none of the add-to-cart analytics below.
        when (shoppingCartMode.addToCartType()) {
            AddToCartType.BuyNow -> return
            else -> {
            }
        }
        // Picks the source label from the mode: wish list, promotion detail, or sale page for
        // everything else.
        val addToCartFragment = when (shoppingCartMode.addToCartType()) {
            AddToCartType.BuyNow -> null
            AddToCartType.WishListAddToCart -> context.getString(StringResources.fa_wish_list)
            AddToCartType.PromotionDetail -> context.getString(StringResources.fa_promotion_detail)
            else -> context.getString(StringResources.fa_sale_page)
        }
        val catId = salePageWrapper.shopCategoryId
        // One tracking code is fetched once and passed to both events, so they carry the same
        // value.
        val trackingId = TrackingCurrency.code()
        AnalyticsTracker.getInstance().trackAddToCart(
            context,
            salePageWrapper.price.toDouble(),
            salePageWrapper.salePageId,
            salePageWrapper.title,
            1,
            trackingId
        )
        AnalyticsTracker.getInstance().trackAddToCartEvent(
            1L,
            salePageId.toString(),
            name,
            totalPrice,
            productSKUId.toString(),
            skuName,
            addToCartFragment,
            salePageWrapper.shopCategoryText,
            if (salePageWrapper.mainImageList.isEmpty()) {
                ""
            } else {
                // Uses the first image's URL, or an empty string when the product has no images.
                salePageWrapper.mainImageList[0].PicUrl
            },
            catId.toString(),
            trackingId
        )
    }

    final override fun goToLogin() {
        RestrictedProductDialog.showRestrictedProductDialog(
            context,
            BrandSalePageListActivityConfig(this, 1)
        )
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // pending work is only kept while the owner is still resumed
        val currentState = presenter.lifecycleOwner?.lifecycle?.currentState
        // If no owner was set, the state is null, which is not RESUMED, so the work is cleared. A
        // paused owner clears it too. Only a resumed owner keeps the subscriptions alive.
        if (currentState != Lifecycle.State.RESUMED) {
            // clear() disposes the current subscriptions but leaves the CompositeDisposable usable
            // for later ones.
            presenter.mRepo.compositeDisposable.clear()
        }
    }

    final override fun onProcessStart() {
        addToCartCallback?.onStart()
    }

    final override fun openSalePage() {
        // Reads the wrapper from the shared state holder, so the flow must have filled it before
        // this is called.
        AddToCartPromotionDialogs
            .showLoginDialog(context, cartState.salePageWrapper.salePageId, null, "Normal")
    }

    final override fun showPromotions(promotionInfoList: List<PromotionInfo>) {
        AddToCartPromotionDialogs
            .showRestrictedPromotionDialog(context, promotionInfoList)
    }

    final override fun showToast(errorMsg: String) {
        // Despite the method name, this shows an OK dialog and not a toast.
        MessageUtils.showOkDialog(context, errorMsg, null)
    }

    final override fun showToastById(resId: Int) {
        AppUtils.showMessage(context, context.getString(resId))
    }

    /**
     * onStart is reached through onProcessStart and onResult through onAddToCartResult.
     */
    abstract class AddShoppingCartCallback {
        open fun onStart() {}
        open fun onFinish() {}
        abstract fun onResult(result: ReturnCode)
    }

    // --- inner class end ---

    // --- View properties start ---

    open fun setonAddShoppingCartListener(
        callback: AddShoppingCartCallback?
    ) {
        // Stored on this view and used for start and result events; the other setter goes to the
        // presenter.
        addToCartCallback = callback
    }

    open fun setAddShoppingCartListener(
        callback: ProductBottomButton.ButtonCallback
    ) {
        presenter.buttonCallback = callback
    }

    // --- View properties end ---

    // --- Initial properties start ---

    open fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Consulted in onDetachedFromWindow to decide whether pending work survives detachment.
        presenter.lifecycleOwner = lifecycleOwner
    }

    open fun setSalePageWrapper(salePageWrapper: SalePageWrapper) {
        presenter.mRepo.salePageWrapper = salePageWrapper
    }

    open fun setSalePageRegularOrder(salePageRegularOrder: SalePageRegularOrder?) {
        presenter.mRepo.regularOrder = salePageRegularOrder
    }

    open fun setSalePageId(salePageId: Int) {
        presenter.salePageId = salePageId
    }

    open fun setSkuId(skuId: Int) {
        presenter.skuId = skuId
    }

    open fun setMode(mode: ShoppingCartMode) {
        presenter.mMode = mode
    }

    open fun setMemberCollectionIds(ids: List<String>) {
        // Refills the existing list in place rather than replacing it, so the state holder keeps
        // the same list object. An empty input empties it, and duplicates are kept as given.
        cartState.memberCollectionIds.run {
            clear()
            addAll(ids)
        }
    }

    open fun setAdditionalPromotionList(list: List<PromotionInfo>) {
        // Same in-place replacement as the member collection ids.
        cartState.additionalPromotionInfo.run {
            clear()
            addAll(list)
        }
    }

    open fun setEnablePromotionPrice(enable: Boolean) {
        cartState.enablePromotionPrice = enable
    }

    // --- Initial properties end ---
}
