/*
 * Performs a banner action on the fragment's activity, and does nothing when either the activity
 * or the banner is null.
 */
package navigation.multilayer.ui

import action.BannerAction
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

class ActivityCallbackLambda(private val fragment: MultiLayerNavigationFragment) : (BannerAction?) -> Unit {
    override fun invoke(banner: BannerAction?) {
        fragment.activity?.let { banner?.perform(it) }
    }
}
