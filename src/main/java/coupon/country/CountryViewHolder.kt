/*
 * Holds one country row whose root is a TextView; bind sets its label and sets a kind-0
 * ClickHandler so a tap calls onSelect with that country.
 */
package coupon.country

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import country.CountryItem

class CountryViewHolder(
    view: TextView,
    val onSelect: (CountryItem) -> Unit,
) : RecyclerView.ViewHolder(view) {

    fun bind(selected: CountryItem) {
        // If itemView is not a TextView, nothing is bound.
        val textView = itemView as? TextView ?: return

        textView.setOnClickListener(ClickHandler(this, selected, 0))

        // For example, code "DE", name "Germany" and dial code "49" give "DE Germany +49".
        val combinedText = StringBuilder(selected.code).append(" ")
            .append(selected.name)
            .append(" +")
            .append(selected.dialCode)
            .toString()

        textView.text = combinedText
    }
}
