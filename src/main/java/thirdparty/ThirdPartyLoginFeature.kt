package thirdparty

import android.content.Context
import com.torlanix.R

/**
 * Whether the shop logs members in only through its own third-party (OAuth) web login page instead
 * of the app's login screen (bool resource `login_independent_third_party`).
 */
class ThirdPartyLoginFeature private constructor(private val context: Context) {

    fun isEnabled(): Boolean = context.resources.getBoolean(R.bool.login_independent_third_party)

    companion object {
        @JvmStatic
        fun from(context: Context): ThirdPartyLoginFeature = ThirdPartyLoginFeature(context)
    }
}
