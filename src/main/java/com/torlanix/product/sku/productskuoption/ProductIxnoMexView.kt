/*
 * Shows a title and a vertical column of option rows built from a list of IxnoMex values, and
 * passes a tapped option to a function set from outside. Data reaches it through bindOptions,
 * whose LiveData observer rebuilds every row on each emission. The click function is kept in a
 * field and read only at tap time, so it may be set before or after binding, and a tap before it
 * is set does nothing.
 */
package com.torlanix.product.sku.productskuoption

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.torlanix.R
import skumodel.IxnoMex

/** A titled list of options of the SKU dialog; a tap on an option is handed to [setOnOptionClick]'s function. */
class ProductIxnoMexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val optionList = LinearLayout(context)
    private var onOptionClick: ((IxnoMex) -> Unit)? = null

    init {
        orientation = VERTICAL
        optionList.orientation = VERTICAL
        addView(titleView)
        addView(optionList)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setOnOptionClick(listener: (IxnoMex) -> Unit) {
        onOptionClick = listener
    }

    /** Shows the options [data] holds while [owner] is active. */
    fun bindOptions(owner: LifecycleOwner, data: LiveData<List<IxnoMex>>) {
        // A null list clears the rows rather than leaving the last ones shown.
        data.observe(owner) { showOptions(it.orEmpty()) }
    }

    private fun showOptions(options: List<IxnoMex>) {
        optionList.removeAllViews()
        // 8dp turned into pixels for the current density, e.g. 16px at density 2, which also gives
        // an 8px gap under each row.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        for (option in options) {
            val view = TextView(context)
            view.text = option.title
            view.setPadding(padding, padding, padding, padding)
            view.setBackgroundResource(R.drawable.sku_option_background)
            view.isSelected = option.isSelected
            view.isEnabled = option.isEnabled
            view.setOnClickListener { onOptionClick?.invoke(option) }
            optionList.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = padding / 2 })
        }
    }
}
