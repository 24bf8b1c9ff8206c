/*
 * Builds two stacked dropdown rows for a regular purchase, one for the delivery period and one for
 * the delivery count, both from the same layout. setupData fills the period row with the selected
 * option's text or a prompt, and wires a period click listener. It then shows the count row only
 * when the settings allow deliveries. Neither listener property is called inside this class.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.regularpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import delivery.DeliveryPeriodWrapper
import app.res.CartResourceIds
import app.res.LayoutIds
import app.res.StringResources
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import hb.DeliveryCountClickListener
import kotlin.jvm.JvmOverloads
import app.cart.regular.DeliveryOptionFinder
import app.cart.regular.RegularPurchasePeriodClickListener
import option.DeliveryPeriodOption

class RegularPurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * Both rows share the same view ids, so every lookup below is scoped to one row. A
     * findViewById on this layout would find the period row's match first.
     */
    private val periodRow = inflate(context, LayoutIds.shoppingcart_regular_purchase_layout, null)
    private val timesRow = inflate(context, LayoutIds.shoppingcart_regular_purchase_layout, null)

    var periodListener: ((SelectedDeliveryPeriod) -> Unit)? = null
    var timesListener: ((SelectedMaxDeliveryCount) -> Unit)? = null

    init {
        orientation = VERTICAL

        // Added in this order, so the period row sits above the count row.
        addView(periodRow)
        addView(timesRow)
    }

    fun setOnSetPeriodListener(listener: ((SelectedDeliveryPeriod) -> Unit)) {
        periodListener = listener
    }

    fun setOnSetTimesListener(listener: ((SelectedMaxDeliveryCount) -> Unit)) {
        timesListener = listener
    }

    fun setupData(wrapper: DeliveryPeriodWrapper) {
        with(periodRow) {
            findViewById<TextView>(CartResourceIds.regular_purchase_dropdown_title).text =
                context.getString(StringResources.shoppingcart_regular_order_period_title)
            findViewById<TextView>(CartResourceIds.regular_purchase_dropdown_text).apply {
                // This shows the select-period prompt when the finder finds no selected option.
                text = DeliveryOptionFinder().findSelectedOption(wrapper)?.text
                    ?: context.getString(StringResources.shoppingcart_regular_order_select_period)

                // A new listener is made on every setupData call, so it holds the latest wrapper.
                setOnClickListener(RegularPurchasePeriodClickListener(this@RegularPurchaseView, this, wrapper))
            }
        }

        // A delivery count of 0 hides the count row. A count of 3 sets it back to VISIBLE, because
        // setupData may run again on the same view and must undo an earlier GONE.
        wrapper.settings.let { p ->
            if (p.deliveryCount > NONE) {
                with(timesRow) {
                    visibility = View.VISIBLE
                    with(findViewById<TextView>(CartResourceIds.regular_purchase_dropdown_title)) {
                        text = context.getString(StringResources.shoppingcart_regular_order_delivery_count_title)
                    }

                    // With no max delivery count set, maxDelivery stays null and the row text is
                    // cleared, so a recycled row does not keep another sale page's count.
                    val maxDelivery = p.maxDeliveryCount?.let {
                        // For a maxDeliverCount of 12, this builds an option with id "12" and text
                        // from the count template filled with "12", marked as the maximum.
                        DeliveryPeriodOption(
                            id = "${it.maxDeliverCount}",
                            text = context.getString(
                                StringResources.shoppingcart_regular_order_delivery_count_option,
                                "${it.maxDeliverCount}"
                            ),
                            isMax = true
                        )
                    }

                    findViewById<TextView>(CartResourceIds.regular_purchase_dropdown_text).apply {
                        // times
                        text = maxDelivery?.text ?: ""
                    }
                }

                // on click event
                setOnClickListener(DeliveryCountClickListener(1, this, wrapper))
            } else {
                timesRow.visibility = View.GONE
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
