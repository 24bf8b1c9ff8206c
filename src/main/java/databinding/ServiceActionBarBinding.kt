package databinding

import android.view.View
import android.widget.TextView
import com.torlanix.R

/** The PX page's action bar (px_service_action_bar): the current service's name and the drop-down button. */
class ServiceActionBarBinding private constructor(val root: View) {
    val button: View = root.findViewById(R.id.px_service_action_bar_button)
    val title: TextView = root.findViewById(R.id.px_service_action_bar_title)
    val arrow: View = root.findViewById(R.id.px_service_action_bar_arrow)

    companion object {
        fun bind(root: View) = ServiceActionBarBinding(root)
    }
}
