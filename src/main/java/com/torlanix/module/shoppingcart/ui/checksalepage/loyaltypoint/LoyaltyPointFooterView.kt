/*
 * Shows the loyalty point footer of the check-sale page. It uses one of three holder layouts,
 * chosen by the data's view type, or it hides itself and a linked divider. Every setData call
 * rebuilds the content: it clears the children, inflates the chosen layout into this view and
 * binds the data through the holder. Holders report back only through one shared
 * FooterActionListener, which opens a description dialog or a detail dialog, or forwards checkout
 * changes to onDataChanged.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.StringResources
import login.bridge.DismissDialogClickListener
import java.math.BigDecimal
import jg.LoyaltyPointData
import jg.LoyaltyPointDetailDialog
import jg.LoyaltyPointKnowMoreAction
import jg.LoyaltyPointViewType
import kg.CheckBoxFooterHolder
import kg.FooterActionListener
import kg.FooterViewHolder
import kg.InputBoxFooterHolder
import kg.PlainFooterHolder
import kotlin.jvm.JvmOverloads
import app.callbacks.StringRes2
import dialog.DialogHelper

class LoyaltyPointFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until setDividerView runs. While it is null, setData changes only the
     * footer's own visibility, so the divider must be set first to follow it.
     */
    private var dividerView: View? = null

    /**
     * This gets the max-use flag, the checkout points and the discount price. The listener reads
     * the property when an event fires, so a callback set after setData still takes effect.
     */
    var onDataChanged: ((Boolean, BigDecimal, BigDecimal) -> Unit)? = null

    private val footerListener = object : FooterActionListener {
        override fun showDescriptionDialog(description: String) {
            DialogHelper.showDialog(
                context,
                description,
                true,
                context.getString(StringRes2.ok),
                DismissDialogClickListener(1),
                context.getString(StringResources.shoppingcart_loyalty_point_know_more),
                LoyaltyPointKnowMoreAction(context)
            )
        }

        override fun showDataDialog(data: LoyaltyPointData) {
            // The property is copied to a local so the null check and the use see one value. The
            // dialog always gets a callback, and its changes are dropped when none is set.
            val onDataChanged = onDataChanged
            val callback = if (onDataChanged != null) {
                onDataChanged
            } else {
                { _, _, _ -> }
            }
            LoyaltyPointDetailDialog(context, data, callback).show()
        }

        override fun onCheckoutChanged(isUseMaxUse: Boolean, checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal) {
            onDataChanged?.invoke(
                isUseMaxUse,
                checkoutPoints,
                checkoutDiscountPrice
            )
        }
    }

    fun setData(data: LoyaltyPointData) {
        if (data.viewType != LoyaltyPointViewType.Hide) {
            dividerView?.visibility = View.VISIBLE
            visibility = View.VISIBLE
            // This clears the previous holder's layout, because each inflate below attaches a new
            // layout to this view.
            removeAllViews()

            val holder: FooterViewHolder? = when (data.viewType) {

                LoyaltyPointViewType.Unavailable, LoyaltyPointViewType.RedeemedPoints -> {
                    PlainFooterHolder(
                        inflate(context, LayoutIds.shoppingcart_loyalty_point_footer, this),
                        footerListener
                    )
                }

                LoyaltyPointViewType.RedeemPartialOrAllPoints -> {
                    InputBoxFooterHolder(
                        inflate(context, LayoutIds.shoppingcart_loyalty_point_footer_input_box, this),
                        footerListener
                    )
                }

                LoyaltyPointViewType.RedeemAllPoints -> {
                    CheckBoxFooterHolder(
                        inflate(context, LayoutIds.shoppingcart_loyalty_point_footer_check_box, this),
                        footerListener
                    )
                }
                // This keeps the when exhaustive. The outer check means this branch is not
                // reached.
                LoyaltyPointViewType.Hide -> null
            }

            holder?.bind(data)
        } else {
            dividerView?.visibility = View.GONE
            visibility = View.GONE
        }
    }

    fun setDividerView(view: View) {
        dividerView = view
    }
}
