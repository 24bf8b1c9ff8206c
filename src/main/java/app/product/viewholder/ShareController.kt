package app.product.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A product first screen's row that can share the page: [listener] is the screen it shares for. */
open class ShareController(view: View) : RecyclerView.ViewHolder(view) {
    var listener: ShareState? = null

    /** Who the row shares for. */
    interface ShareState
}
