package detailholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.BaseViewHolder

/** A row holder that knows the adapter it belongs to, e.g. to ask it for a rebind of its row. */
abstract class AdapterAwareHolder<T>(itemView: View) : BaseViewHolder<T>(itemView) {
    /** The adapter that created this holder, set when the holder is created. */
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
}
