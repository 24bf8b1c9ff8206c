package com.torlanix.productcard.view.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torlanix.R

/** A product card's heart: on or off ([setChecked]); the card decides what a tap does. */
class ProductCardFavButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var checkedState: Boolean = false
        private set

    val isChecked: Boolean get() = checkedState

    init {
        gravity = Gravity.CENTER
        show()
        // A tap turns the heart over, unless a card sets its own listener.
        setOnClickListener(click.FragmentClickListener(this, 2))
    }

    fun setChecked(checked: Boolean) {
        checkedState = checked
        show()
    }

    /** As [setChecked] (the heart has no animation here). */
    fun setCheckWithoutAnimation(checked: Boolean) = setChecked(checked)

    private fun show() {
        isSelected = checkedState
        text = context.getString(if (checkedState) R.string.icon_favorite_on else R.string.icon_favorite_off)
        setTextColor(if (checkedState) Color.parseColor("#E32B2B") else Color.parseColor("#757575"))
        contentDescription = context.getString(if (checkedState) R.string.favorite_on_description else R.string.favorite_off_description)
    }
}
