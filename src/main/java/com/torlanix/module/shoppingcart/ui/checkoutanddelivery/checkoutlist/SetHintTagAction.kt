package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View

/** Appends the up/down icon text after a collapsed row's hint tag, a little smaller. */
class SetHintTagAction(private val icon: String, private val view: View) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        builder.append(" ")
        val start = builder.length
        builder.append(icon)
        builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
