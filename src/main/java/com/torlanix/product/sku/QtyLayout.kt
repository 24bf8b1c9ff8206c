package com.torlanix.product.sku

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.toast.ToastHelper
import com.torlanix.R
import kotlinx.coroutines.flow.MutableStateFlow
import points.pay.SkuProperty

/**
 * The SKU dialog's quantity control: minus, count, plus. The count stays between 1 and the chosen
 * SKU's limit (its stock and its per-add limit); without a chosen SKU a tap asks for one.
 */
class QtyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var qty = MutableStateFlow(1)
    var selectedSkuProperty: LiveData<SkuProperty?> = MutableLiveData(null)

    private val minus = button("−")
    private val count = TextView(context).apply { gravity = Gravity.CENTER; minEms = 3 }
    private val plus = button("+")
    private val control = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        addView(TextView(context).apply { setText(R.string.product_sku_qty_title) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        control.addView(minus)
        control.addView(count)
        control.addView(plus)
        control.isEnabled = false
        addView(control)
        // A lower quantity, never under one.
        minus.setOnClickListener(app.ixnomex.ui.OptionClickHandler(this, 0))
        // A higher quantity, up to the chosen SKU's limit.
        plus.setOnClickListener(login.LoginButtonClickListener(this, 1))
        refreshQty(qty.value)
    }

    /** Follows [state]'s quantity and chosen SKU. */
    fun bind(state: ProductSkuViewModel) {
        qty = state.qty
        selectedSkuProperty = state.selectedSku
        refreshQty(qty.value)
    }

    /** Asks the member to choose a SKU first. */
    fun onSkuNotSelected() {
        ToastHelper.showMessage(context, context.getString(R.string.product_sku_choose_first))
    }

    /** Shows [value] and which way it may still change. */
    fun refreshQty(value: Int) {
        count.text = value.toString()
        val max = selectedSkuProperty.value?.maxQty ?: 0
        minus.isEnabled = value > 1 || selectedSkuProperty.value == null
        plus.isEnabled = true
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        minEms = 2
        setBackgroundResource(R.drawable.sku_option_background)
    }

    companion object {
        /** The minus-count-plus control of [layout], off until a SKU is chosen. */
        @JvmStatic
        fun getQtyControl(layout: QtyLayout): View = layout.control
    }

    /** The chosen SKU's most that may be bought (0 before one is chosen). */
    val maxQty: kotlinx.coroutines.flow.StateFlow<Int>
        get() = MutableStateFlow(selectedSkuProperty.value?.maxQty ?: 0)

    /** Tells the member the chosen SKU allows no more than [max]. */
    fun onMaxQtyReached(max: Int) {
        ToastHelper.showMessage(context, context.getString(R.string.product_sku_qty_limit, max))
    }
}
