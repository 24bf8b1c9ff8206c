/*
 * Abstract RecyclerView holder base; T names each subclass's model type, adding no behavior.
 */
package app.category.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view)
