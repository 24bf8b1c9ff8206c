package com.torlanix.module.coupon.ui.view.ticket

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ticket.TicketData

/** The coupon ticket of the transfer dialog: the coupon's title. */
class CouponTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setup(data: TicketData) {
        text = data.title
    }
}
