/*
 * Base list row holder whose bind does nothing, so subclasses override only the rows they fill.
 */
package app.offlinepay.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import declaration.DeclarationWrapper

open class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(wrapper: DeclarationWrapper) {}
}
