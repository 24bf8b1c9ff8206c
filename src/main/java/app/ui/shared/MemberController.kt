package app.ui.shared

import android.content.Context
import android.view.View
import app.brivanor.BaseViewHolder
import app.brivanor.ShoppingCartV2ActivityConfig

/** The member zone's member card holder (issue #16 gap): the view it shows the member on. */
class MemberController(itemView: View) : BaseViewHolder(itemView) {
    val context: Context get() = itemView.context

    /** Where a tap on the card goes (BrivaNorAdapter's onItemClick). */
    var onItemClick: ((ShoppingCartV2ActivityConfig) -> Unit)? = null
}
