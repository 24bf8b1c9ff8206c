package app.promotion.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promotion row saying it cannot be combined; its info icon explains (DialogClickListener's branch 2). */
class MutuallyExclusiveHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context get() = itemView.context
}
