/*
 * Wraps a single item view for the sale page list, adding no state or behavior of its own.
 */
package app.salepage.adapter

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class SalePageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
