/*
 * Starts the member loyalty point route with the context of the holder given to it.
 */
package app.ui.shared

import android.view.View
import app.router.routes.memberLoyaltyPointRoute

class StampPointClickListener(private val holder: BrivaNorInfoViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        memberLoyaltyPointRoute().start(holder.context, null)
    }
}
