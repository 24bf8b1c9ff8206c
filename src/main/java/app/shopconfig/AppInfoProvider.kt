/*
 * Implements AppInfo by reading each value from MemberSessionProvider on every access, so results
 * follow the current session instead of being cached; the shop id is turned into text.
 */
package app.shopconfig

import androidx.compose.runtime.internal.StabilityInferred
import jl.AppInfo

@StabilityInferred(parameters = 1)
class AppInfoProvider : AppInfo {
    override val siteKey: String
        get() = MemberSessionProvider.getSiteKey()

    override val domain: String
        get() = MemberSessionProvider.getDomain()

    override val shopIdText: String
        get() = MemberSessionProvider.getShopId().toString()

    override val isMember: Boolean
        get() = MemberSessionProvider.isMember()
}
