package menu

import android.os.Bundle
import app.callbacks.AppContextHolder
import app.prefs.PreferencesWrapper
import app.shopconfig.AppConfig

/**
 * The shop's online customer-service (CRM) entry: opens the shop's online customer-service page,
 * "/OnlineCRM/{code}" on the shop's web host with the stored "com.torlanix.shop.onlineCRMCode"
 * (both side menus open an http(s) name as a link, in the app's web view).
 */
class CrmMenuItem : FragmentMenuItem(null, core.R.string.sidebar_item_crm, null, Bundle()) {
    override fun getNavigateName(): String {
        val code = PreferencesWrapper(AppContextHolder.getApplication()).getString("com.torlanix.shop.onlineCRMCode", null)
        return AppConfig.webHost() + "/OnlineCRM/" + android.net.Uri.encode(code.orEmpty())
    }
}
