package navigation.multilayer.ui

import banner.BannerAction
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

class ActivityCallbackLambda(private val fragment: MultiLayerNavigationFragment) : (BannerAction?) -> Unit {
    override fun invoke(banner: BannerAction?) {
        // A null banner does nothing; otherwise the banner acts on the fragment's activity.
        banner?.perform(fragment.activity)
    }
}
