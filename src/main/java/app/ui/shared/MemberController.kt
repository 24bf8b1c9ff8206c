package app.ui.shared

import android.content.Context
import android.view.View

/** The member zone's member card holder (issue #16 gap): the view it shows the member on. */
class MemberController(val itemView: View) {
    val context: Context get() = itemView.context

    /** The member photo's option pop-up's choice (camera, delete) (issue #16, m-photo). */
    var onOptionSelected: ((app.brivanor.PhotoOption) -> Unit)? = null

    /** The member photo's source choice (gallery); the same receiver as [onOptionSelected]. */
    val onSourceSelected: ((app.brivanor.PhotoOption) -> Unit)? get() = onOptionSelected
}
