/*
 * Finds one drop-down row's service text and check mark by id in a row view that already exists.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.torlanix.R

/** A row of the PX service drop-down (salepage_list_service_dropdown_item). */
class ServiceDropdownItemBinding private constructor(val rootView: View) {
    val serviceText: TextView = rootView.findViewById(R.id.px_dropdown_item_text)
    val check: View = rootView.findViewById(R.id.px_dropdown_item_check)

    companion object {
        fun bind(view: View) = ServiceDropdownItemBinding(view)
    }
}
