/*
 * Styles a clickable brand name as bold, blue, un-underlined text sized from a dimension resource,
 * and runs the given action when it is tapped. Colour and size are looked up from the owning
 * holder's item view.
 */
package app.product.viewholder

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import res.ColorRes
import res.SalePageCategoryDimenResources

internal class BrandLinkSpan(private val onClickAction: (() -> Unit), private val viewHolder: BrandTagViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) = onClickAction()
    /**
     * This runs each time the span is drawn, so colour and size follow the holder's current
     * context and resources.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = viewHolder.itemView.context.getColor(ColorRes.cms_color_regularBlue)
        ds.isUnderlineText = false
        ds.textSize =
            viewHolder.itemView.resources.getDimension(SalePageCategoryDimenResources.mmiddle_space)
        ds.typeface = Typeface.DEFAULT_BOLD
        ds.fontMetrics
    }
}
