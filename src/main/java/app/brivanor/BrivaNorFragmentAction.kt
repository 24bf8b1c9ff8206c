/*
 * Forwards a clicked page link's URL and target, with the fragment's context, to the login module
 * provider's openUrl.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import settings.AppSettings
import uistate.PageLink

/**
 * Opens the given [PageLink] through the login module provider.
 */
internal class BrivaNorFragmentAction(
    private val fragment: BrivaNorFragmentV3,
) : Function1<PageLink, Unit> {
    override fun invoke(pageLink: PageLink) {
        // requireContext throws when the fragment is detached.
        AppSettings.getLoginModuleProvider().openUrl(
            fragment.requireContext(),
            pageLink.url,
            pageLink.target,
            ReturnUnitLambda,
        )
    }
}
