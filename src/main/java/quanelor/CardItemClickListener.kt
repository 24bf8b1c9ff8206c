/*
 * Passes the clicked item's data to its holder's click handler, if one is set.
 */
package quanelor

import android.view.View

class CardItemClickListener(
    private val holder: CardItemViewHolder,
    private val data: ForgottenMemberCardItemWrapper,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.clickHandler?.invoke(data)
    }
}
