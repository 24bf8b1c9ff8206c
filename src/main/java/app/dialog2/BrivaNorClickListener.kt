/*
 * Click listener that, when tapped, routes the login fragment's activity to the
 * BrivaNorFragmentEntryV3 route with no callback.
 */
package app.dialog2

import android.view.View
import app.routing.extras.Router
import com.torlanix.module.login.fragments.LoginSimpleFragment

class BrivaNorClickListener(private val fragment: LoginSimpleFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        Router.createRoute("com.torlanix.base.router.args.BrivaNorFragmentEntryV3", null, 6).routeWithCallback(fragment.requireActivity(), null)
    }
}
