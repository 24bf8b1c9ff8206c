/*
 * Binds one delivery period option to a list row by showing its label and reporting clicks on the
 * row.
 */
package sg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import option.DeliveryPeriodOption

class PeriodViewHolder(
    view: View,
    private val onPeriodSelectedListener: (DeliveryPeriodOption) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The root of each row layout must be a TextView, or this cast throws.
     */
    val textView: TextView = itemView as TextView

    fun bind(data: DeliveryPeriodOption) {
        textView.text = data.label
        // A new listener is set on every bind, so a recycled row reports the option it now shows.
        itemView.setOnClickListener {
            onPeriodSelectedListener(data)
        }
    }
}
