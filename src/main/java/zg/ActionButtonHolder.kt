package zg

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row with one action button; its click goes to [listener] (barcode NegativeClickListener op 3). */
class ActionButtonHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
    fun interface Listener {
        fun onButtonClick()
    }
}
