/*
 * Custom view for the pay-type dialog. It inflates its layout into itself and gives click
 * listeners to the member card, credit card and close views. Each click listener receives this
 * view, not the listener, and the public listener field is the route from this view to the
 * PayTypeSelectListener callbacks.
 */
package com.torlanix.px

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import listeners.ViewCloseClickListener
import cms.viewholder.CmsProductAClickListener
import cms.viewholder.CmsProductCClickListener

class PXPayPayTypeSelectView(context: Context, listener: PXPayPayTypeSelectListener) :
    ConstraintLayout(context, null, 0) {

    /**
     * Holds the constructor's PXPayPayTypeSelectListener, typed as the interface, so code holding
     * this view can call its callbacks.
     */
    val listener: PayTypeSelectListener = listener

    interface PayTypeSelectListener {
        fun onMemberCardClick()

        fun onCreditCardClick()

        fun onCloseClick()
    }

    init {
        // Inflated with attachToRoot true, so the lookups below search this view's own children.
        LayoutInflater.from(context).inflate(LayoutRes.custom_view_pxpay_pay_type, this, true)
        findViewById<View>(IdRes2.costum_view_pxpay_pay_type_membercard).apply {
            setOnClickListener(CmsProductCClickListener(1, context, this@PXPayPayTypeSelectView))
        }
        findViewById<View>(IdRes2.costum_view_pxpay_pay_type_creditcard).apply {
            setOnClickListener(CmsProductAClickListener(1, context, this@PXPayPayTypeSelectView))
        }
        findViewById<View>(IdRes2.costum_view_pxpay_pay_type_close).apply {
            setOnClickListener(ViewCloseClickListener(this@PXPayPayTypeSelectView, 1))
        }
    }

}
