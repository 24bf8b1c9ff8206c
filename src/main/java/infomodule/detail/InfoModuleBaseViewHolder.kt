package infomodule.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.infomodule.detail.InfoModuleItem

/** A row of the info-module detail list, showing an item of type [T]. */
abstract class InfoModuleBaseViewHolder<T : InfoModuleItem>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: InfoModuleItem)
}
