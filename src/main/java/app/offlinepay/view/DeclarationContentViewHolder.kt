/*
 * Fills a declaration row with a content declaration's title and text and sets its divider's
 * visibility. The three views come from ViewFinder as Lazy values, so each one is resolved only
 * when bind first reads it.
 */
package app.offlinepay.view

import android.view.View
import android.widget.TextView
import declaration.DeclarationWrapper
import app.res.CartResourceIds
import app.util.ViewFinder

class DeclarationContentViewHolder(view: View) : BindableViewHolder(view) {
    private val divider: Lazy<View> =
        ViewFinder.find(CartResourceIds.divider, itemView)
    private val title: Lazy<View> = ViewFinder.find(
        CartResourceIds.custom_offline_pay_declaration_title, itemView
    )
    private val content: Lazy<View> = ViewFinder.find(
        CartResourceIds.custom_offline_pay_declaration_content, itemView
    )

    override fun bind(wrapper: DeclarationWrapper) {
        // Other wrapper kinds return early and leave the row as a previous bind left it.
        if (wrapper !is DeclarationWrapper.ContentDeclaration) return
        (title.value as TextView).text = wrapper.title
        (content.value as TextView).text = wrapper.content
        // INVISIBLE rather than GONE keeps the divider's space, so the row's height stays the
        // same.
        divider.value.visibility = if (wrapper.visible) View.VISIBLE else View.INVISIBLE
    }
}
