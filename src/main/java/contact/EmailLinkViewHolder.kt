package contact

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row showing a mail address; ClickHandler's last branch writes to it. */
class EmailLinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context get() = itemView.context
}
