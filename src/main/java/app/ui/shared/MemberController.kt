package app.ui.shared

import android.content.Context
import android.view.View
import app.brivanor.BaseViewHolder
import app.brivanor.ShoppingCartV2ActivityConfig

/** The member zone's member card holder: the view it shows the member on. */
class MemberController(itemView: View) : BaseViewHolder(itemView) {
    val context: Context get() = itemView.context

    /** Where a tap on the card goes (BrivaNorAdapter's onItemClick). */
    var onItemClick: ((ShoppingCartV2ActivityConfig) -> Unit)? = null

    /** The member photo's option pop-up's choice (camera, delete). */
    var onOptionSelected: ((app.brivanor.PhotoOption) -> Unit)? = null

    /** The member photo's source choice (gallery); the same receiver as [onOptionSelected]. */
    val onSourceSelected: ((app.brivanor.PhotoOption) -> Unit)? get() = onOptionSelected

    /** The card picture of the holder's view (MemberCardImageCallback). */
    val binding: Binding get() = Binding(itemView)

    class Binding(private val view: View) {
        val memberCardImage: android.widget.ImageView get() = view.findViewById(com.torlanix.R.id.member_card_image)
    }
}
