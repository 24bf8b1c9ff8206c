/*
 * Fills a declaration row with an image declaration's title and image and sets its divider's
 * visibility. The views are resolved lazily through ViewFinder, and the image is passed to
 * ImageLoader with the row's context.
 */
package app.offlinepay.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import declaration.DeclarationWrapper
import app.res.CartResourceIds
import app.util.ImageLoader
import app.util.ViewFinder

class DeclarationImageViewHolder(view: View) : BindableViewHolder(view) {
    private val divider: Lazy<View> =
        ViewFinder.find(CartResourceIds.divider, itemView)
    private val title: Lazy<View> = ViewFinder.find(
        CartResourceIds.custom_offline_pay_declaration_title, itemView
    )
    private val image: Lazy<View> = ViewFinder.find(
        CartResourceIds.custom_offline_pay_declaration_image, itemView
    )

    override fun bind(wrapper: DeclarationWrapper) {
        // Only image declarations are bound; any other wrapper returns without touching the row.
        if (wrapper !is DeclarationWrapper.ImageDeclaration) return
        (title.value as TextView).text = wrapper.title
        // The image view is cast to ImageView, so the layout must use an ImageView for that id or
        // the cast throws.
        ImageLoader.getInstance(itemView.context)
            .showImage(image.value as ImageView, wrapper.image)
        divider.value.visibility = if (wrapper.visible) View.VISIBLE else View.INVISIBLE
    }
}
