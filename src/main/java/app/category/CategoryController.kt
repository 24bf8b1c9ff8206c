package app.category

import android.content.Context

/** A category page's controller (issue #17 gap): the context its links open in (PromotionItemClickListener's other branch). */
open class CategoryController(val context: Context)
