package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.designatepayment

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import designate.DesignatePromotionItem

/** The designated card promotions of a pay type, one radio button each; a tap hands its id on. */
class DesignatePaymentPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    fun setupPromotions(items: List<DesignatePromotionItem>, onChecked: (Long) -> Unit) {
        removeAllViews()
        for (item in items) {
            val button = RadioButton(context)
            button.text = if (item.conditionTitle.isEmpty()) item.title else item.title + " " + item.conditionTitle
            addView(button)
            button.isChecked = item.isSelected
            button.setOnClickListener { onChecked(item.id) }
        }
    }
}
