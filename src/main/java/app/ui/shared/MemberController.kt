package app.ui.shared

import android.content.Context
import android.view.View

/** The member zone's member card holder (issue #16 gap): the view it shows the member on. */
class MemberController(val itemView: View) {
    val context: Context get() = itemView.context
}
