package categorylayout

import android.view.View

/** A sale page row whose content is a ready view (SalePageViewHolder.PlainViewHolder's data). */
class LayoutWrapper(val view: View)
