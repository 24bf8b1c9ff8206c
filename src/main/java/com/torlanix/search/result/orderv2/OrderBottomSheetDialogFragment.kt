package com.torlanix.search.result.orderv2

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import model.SaleEvent

/** Told the order the user picked. */
fun interface OrderSelectListener {
    fun onOrderSelected(order: SaleEvent)
}

/** The sort sheet: a row per order in [options]; a tap reports it and closes. */
class OrderBottomSheetDialogFragment(val type: Int = 0, val options: List<SaleEvent> = emptyList()) : DialogFragment() {
    private var listener: OrderSelectListener? = null
    private var orderType: String = ""

    fun setListener(listener: OrderSelectListener?) { this.listener = listener }

    fun setOrderType(orderType: String) { this.orderType = orderType }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        options.forEach { order ->
            rows.addView(TextView(requireContext()).apply {
                text = getString(order.resourceId)
                isSelected = order.orderType.equals(orderType, true)
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    listener?.onOrderSelected(order)
                    dismiss()
                }
            })
        }
        return Dialog(requireContext()).apply { setContentView(rows) }
    }
}
