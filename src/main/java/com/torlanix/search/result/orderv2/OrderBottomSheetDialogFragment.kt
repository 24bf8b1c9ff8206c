/*
 * Shows the sort choices as a dialog with one radio row per SaleEvent in [options]. setOrderType
 * must be called before the dialog is built to mark the current order, and the picked order's
 * listener is exposed read-only through [listener].
 */
package com.torlanix.search.result.orderv2

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import model.SaleEvent

/** Told the order the user picked. */
fun interface OrderSelectListener {
    fun onOrderSelected(order: SaleEvent)

    /** Another name for the same call (app.callbacks.ViewClickListener, type 2). */
    fun onSelected(order: SaleEvent) = onOrderSelected(order)
}

/** The sort sheet: a row per order in [options]; a tap reports it and closes. */
class OrderBottomSheetDialogFragment(val type: Int = 0, val options: List<SaleEvent> = emptyList()) : DialogFragment() {
    private var selectListener: OrderSelectListener? = null
    val listener: OrderSelectListener? get() = selectListener
    private var orderType: String = ""

    fun setListener(listener: OrderSelectListener?) { this.selectListener = listener }

    fun setOrderType(orderType: String) { this.orderType = orderType }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        options.forEach { order ->
            rows.addView(OrderRadioButton(requireContext(), order).apply {
                text = getString(order.resourceId)
                // Compared ignoring case, so "price_asc" checks a row whose orderType is
                // "PRICE_ASC"; the default empty orderType checks only rows whose orderType is
                // also empty.
                isChecked = order.orderType.equals(orderType, true)
                setPadding(40, 30, 40, 30)
                // Each row gets its own listener built on this fragment with type 2, the type the
                // interface's onSelected names.
                setOnClickListener(app.callbacks.ViewClickListener(this@OrderBottomSheetDialogFragment, 2))
            })
        }
        return Dialog(requireContext()).apply { setContentView(rows) }
    }
}
