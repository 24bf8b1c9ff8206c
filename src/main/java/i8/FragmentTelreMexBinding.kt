/*
 * Inflates the fragment_telremex layout and looks up its list, drag overlay, drag wording, empty
 * view and loading view once, when the binding is built. The constructor is private, so instances
 * come only from inflate.
 */
package i8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.px.telremex.RecyclerViewDragOverlay
import com.torlanix.views.TorlanixEmptyView

/** The PX service page (fragment_telremex): the product list in its drag layout, the empty view, the loading view. */
class FragmentTelreMexBinding private constructor(val root: View) {
    val recyclerviewTelreMex: RecyclerView = root.findViewById(R.id.recyclerview_telremex)
    val touchDetectLayout: RecyclerViewDragOverlay = root.findViewById(R.id.touch_detect_layout)
    val topDragWording: TextView = root.findViewById(R.id.top_drag_wording)
    val telremexEmptyImg: TorlanixEmptyView = root.findViewById(R.id.telremex_empty_img)
    val loadingView: View = root.findViewById(R.id.loading_view)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentTelreMexBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, and the lookups need that root. When attach is true, the root is added to
            // the parent afterwards. A null parent just skips that step.
            val root = inflater.inflate(R.layout.fragment_telremex, parent, false)
            if (attach) parent?.addView(root)
            return FragmentTelreMexBinding(root)
        }
    }
}
