package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.creditcardbrand

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.CreditCardBrand

/** The card brands a credit-card pay type takes, in a row, at most [max] of them. */
class CreditCardBrandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setBrands(max: Int, brands: List<CreditCardBrand>) {
        removeAllViews()
        for (brand in brands.take(max)) {
            addView(TextView(context).apply { text = brand.name; setPadding(0, 0, 16, 0) })
        }
    }
}
