package delivery

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.paymentui.PlainExpandableView
import com.torlanix.R
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * The content of the [DeliveryDialog]: under its title, one row ([PlainExpandableView]) per pay
 * type of [salePageWrapper], then the page's free-shipping tag. Filled when it is attached.
 */
class DeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The sale page whose pay types are listed; set before the view is shown. */
    @JvmField
    var salePageWrapper: SalePageWrapper? = null

    init {
        orientation = VERTICAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bind()
    }

    private fun bind() {
        removeAllViews()
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            setText(R.string.product_delivery_title)
            setPadding(padding, padding, padding, padding)
        })
        val wrapper = salePageWrapper ?: return
        for (type in wrapper.payProfileTypeList) {
            addView(PlainExpandableView(context).apply {
                title.text = type
                setIsExpandable(false)
                hidePromotion()
            })
        }
        val freeShipping = wrapper.freeShippingTag
        if (!freeShipping.isNullOrEmpty()) {
            addView(TextView(context).apply {
                text = freeShipping
                setPadding(padding, padding, padding, padding)
            })
        }
    }
}
