package app.category

import android.content.Context

/** A category page's controller: the context its links open in (PromotionItemClickListener's other branch). */
open class CategoryController(val context: Context) {
    /** A tap on one of the page's links (app.category.ui.ActionClickListener mode 3): opens the link the view holds as its tag. */
    open fun handleClick(view: android.view.View) {
        (view.tag as? String)?.let { sp.ActivityUtils.openUrl(context, it, true) }
    }
}
