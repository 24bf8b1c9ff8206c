/*
 * In this variant, expanding reveals the full description instead of the separate content.
 * Collapsed, the description shows one line; expanded, the content view is hidden and the line
 * limit is lifted.
 */
package app.paymentui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SingleLineExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentExpandableView(context, attrs, defStyleAttr) {

    override fun collapse() {
        super.collapse()
        descriptionText.setMaxLines(1)
    }

    override fun expand() {
        super.expand()
        expandableContent.visibility = View.GONE
        descriptionText.setMaxLines(Int.MAX_VALUE)
    }
}
