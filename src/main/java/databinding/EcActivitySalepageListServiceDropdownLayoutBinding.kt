/*
 * Inflates the drop-down's merge layout straight into a parent, then finds its scrim, overlay,
 * panel and list by id within that parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R

/** The views of the PX service drop-down (ec_activity_salepage_list_service_dropdown_layout, a merge into [root]). */
class EcActivitySalepageListServiceDropdownLayoutBinding private constructor(val root: ViewGroup) {
    val scrim: View = root.findViewById(R.id.px_dropdown_scrim)
    val overlay: View = root.findViewById(R.id.px_dropdown_overlay)
    val panelBackground: View = root.findViewById(R.id.px_dropdown_panel_background)
    val panel: LinearLayout = root.findViewById(R.id.px_dropdown_panel)
    val list: RecyclerView = root.findViewById(R.id.px_dropdown_list)

    companion object {
        // A merge layout has no root of its own, so it must be inflated with attach true into a
        // non-null parent; the binding's root is that parent, and its lookups search the parent's
        // whole subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EcActivitySalepageListServiceDropdownLayoutBinding {
            inflater.inflate(R.layout.ec_activity_salepage_list_service_dropdown_layout, parent, true)
            return EcActivitySalepageListServiceDropdownLayoutBinding(parent)
        }
    }
}
