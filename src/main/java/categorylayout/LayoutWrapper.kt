package categorylayout

import android.view.View

/** A sale page row whose content is a ready view (SalePageViewHolder.PlainViewHolder's data, s20 gap). */
class LayoutWrapper(val view: View)
