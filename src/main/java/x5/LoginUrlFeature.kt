package x5

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * Whether shop web links to a login page open the app's own login (bool resource
 * `login_url_feature_enabled`).
 */
object LoginUrlFeature {
    @JvmStatic
    fun isEnabled(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_url_feature_enabled)
}
