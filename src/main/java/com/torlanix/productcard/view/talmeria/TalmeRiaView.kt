package com.torlanix.productcard.view.talmeria

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A product card's row of sale page group items (the product's other variants): a tap on one
 * tells the group-item listener its position.
 */
class TalmeRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var groupItemClickListener: ((Int) -> Unit)? = null

    fun setOnGroupItemClickListener(listener: (Int) -> Unit) {
        groupItemClickListener = listener
        for (i in 0 until childCount) getChildAt(i).setOnClickListener { groupItemClickListener?.invoke(i) }
    }
}
