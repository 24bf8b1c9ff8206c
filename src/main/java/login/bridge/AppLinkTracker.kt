package login.bridge

import android.content.Context
import app.callbacks.LoginConfig
import applink.AppLinkManager
import z2.IdManager

/**
 * The member ids the login screens report with their tracking: the member code stored at login
 * and this installation's GUID, both from the login preferences.
 */
internal class AppLinkTracker(
    private val context: Context,
    private val appLinkManager: AppLinkManager,
) : IdManager {
    override fun getMemberId(): String = LoginConfig().memberCode

    override fun getUserId(): String = LoginConfig().guid
}
