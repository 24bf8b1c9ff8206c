/*
 * Wraps an AddShoppingCartButton in a layout that shows a progress dialog while an add is running
 * and reports the result to onAddShoppingCartListener. The constructor inflates the layout,
 * captures the button's default text colours and registers the callback. After that, bind sets up
 * the button from the sale page status. Closed or unlisted pages are handed to OnCloseListener.
 * Pages that have not started or are sold out get a disabled look. Normal pages restore the
 * default look and receive the cart data.
 */
package com.torlanix.product.addshoppingcart

import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import util.AnalyticsTracker

import app.callbacks.AppContextHolder

import app.res.ColorRes

import cartmode.ShoppingCartButtonMode

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.ui.AddShoppingCartButton

import drawable.DrawableTint

import promotion.PromotionInfo

import app.callbacks.DrawableRes2
import app.callbacks.IdRes2 as IdRes
import app.callbacks.LayoutRes
import app.callbacks.StringRes2

import salepage.SalePageStatus

import util.WelcomePageViewModel

class ShoppingCartAddShoppingCartBtn(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Looked up lazily, so it must not be read before the layout is inflated in init.
     */
    private val mAddShoppingCartBtn by lazy { findViewById<AddShoppingCartButton>(IdRes.add_shopping_cart_btn) }
    var onAddShoppingCartListener: OnAddShoppingCartListener? = null
    /**
     * One dialog is reused for every add attempt, shown in onStart and dismissed in onResult.
     */
    private val progressDialog = ProgressDialog(getContext())
    /**
     * Captured before any status styling so the Normal branch can restore the original colours.
     */
    private var defaultTextColors: ColorStateList? = null
    val view: View

    init {
        // Attaches the inflated layout to this view, and it must run before mAddShoppingCartBtn is
        // first read on the next line.
        view = LayoutInflater.from(getContext()).inflate(LayoutRes.shoppingcart_addshopingcart_btn, this, true)
        mAddShoppingCartBtn.setMode(ShoppingCartButtonMode())
        defaultTextColors = mAddShoppingCartBtn.textColors
        mAddShoppingCartBtn.setonAddShoppingCartListener(object : AddShoppingCartButton.AddShoppingCartCallback() {
            override fun onStart() {
                // The isShowing check keeps a repeated onStart from showing the dialog twice.
                if (!progressDialog.isShowing) {
                    progressDialog.setTitle(StringRes2.add_cart_data_processing)
                    progressDialog.show()
                }
            }

            override fun onResult(returnCode: ReturnCode) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // onSuccess is called whatever the returnCode is, after the dialog is dismissed.
                onAddShoppingCartListener?.onSuccess()
            }
        })
        ViewCompat.setBackground(mAddShoppingCartBtn, DrawableTint.getDefaultBackground())
    }

    /**
     * 下列情況需隱藏 Fragment(關閉購物車按鈕):
     * 賣場狀態為「未上線」V
     * 賣場狀態為「下檔」V
     */
    fun bind(
        salePageOrNull: SalePageWrapper?,
        regularOrder: SalePageRegularOrder?,
        memberCollectionIds: List<String>,
        additionalPromotionInfo: List<PromotionInfo>,
        onClose: OnCloseListener?,
    ) {
        // A null sale page leaves the view exactly as it was.
        val salePage = salePageOrNull ?: return
        // Statuses not listed fall into the empty else branch and leave the button in its previous
        // state.
        when (SalePageStatus.valueOf(salePage.statusDef)) {
            SalePageStatus.IsClosed, SalePageStatus.UnListing ->{
                // Only onClose is called, and the button itself is not restyled. With a null
                // listener nothing happens.
                onClose?.onClose()
            }
            // （1）特賣未開始
            SalePageStatus.NoStart -> {
                isEnabled = false
                setOnClickListener { }
                mAddShoppingCartBtn.isEnabled = false
                // Both tint colours are the common disabled colour, which gives a uniformly greyed
                // background.
                ViewCompat.setBackground(
                    mAddShoppingCartBtn, DrawableTint.createTintedBackground(
                        DrawableRes2.btn_item_soldout,
                        AppContextHolder.context.getColor(ColorRes.btn_common_disabled),
                        AppContextHolder.context
                            .getColor(ColorRes.btn_common_disabled)
                    )
                )
                mAddShoppingCartBtn.setText(StringRes2.btn_label_selling_not_start)
                mAddShoppingCartBtn.setTextColor(-0x666667)
            }
            // （2）商品售完
            SalePageStatus.SoldOut -> {
                isEnabled = false
                setOnClickListener(null)
                mAddShoppingCartBtn.isEnabled = false
                ViewCompat.setBackground(
                    mAddShoppingCartBtn, DrawableTint.createTintedBackground(
                        DrawableRes2.btn_item_soldout,
                        AppContextHolder.context.getColor(ColorRes.btn_common_disabled),
                        AppContextHolder.context
                            .getColor(ColorRes.btn_common_disabled)
                    )
                )
                // The sold-out label is applied by WelcomePageViewModel rather than by setText
                // here.
                WelcomePageViewModel.showSoldOut(mAddShoppingCartBtn)
            }
            // Every property that NoStart or SoldOut may have changed is reset here, because the
            // same view can be bound again with a different status.
            SalePageStatus.Normal -> {
                isEnabled = true
                setOnClickListener(null)
                mAddShoppingCartBtn.isEnabled = true
                ViewCompat.setBackground(mAddShoppingCartBtn, DrawableTint.getDefaultBackground())
                defaultTextColors?.let { mAddShoppingCartBtn.setTextColor(it) }
                // These values give the button what it needs to add this sale page to the cart.
                mAddShoppingCartBtn.setSalePageWrapper(salePage)
                mAddShoppingCartBtn.setSalePageRegularOrder(regularOrder)
                mAddShoppingCartBtn.setMemberCollectionIds(memberCollectionIds)
                mAddShoppingCartBtn.setAdditionalPromotionList(additionalPromotionInfo)
                mAddShoppingCartBtn.setEnablePromotionPrice(true)
                mAddShoppingCartBtn.setText(StringRes2.btn_label_addtocart)
                // The analytics tracker is applied only when the button is in its sellable state.
                AnalyticsTracker.getInstance().applyTo(mAddShoppingCartBtn)
            }
            else -> {

            }
        }
    }


    /**
     * Called after each add-to-cart attempt finishes.
     */
    interface OnAddShoppingCartListener {
        fun onSuccess()
    }

    /**
     * Invoked by bind when the sale page is closed or unlisted.
     */
    interface OnCloseListener {
        fun onClose()
    }

}
