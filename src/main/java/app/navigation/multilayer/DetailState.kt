package app.navigation.multilayer

import android.os.Bundle
import app.prefs.PreferencesWrapper
import app.shopconfig.AppConfig
import app.sidebar.entry.SidebarEntry
import core.R
import menu.CrmMenuItem
import menu.FragmentMenuItem
import menu.SwitchCurrencyMenuItem
import menu.SwitchLangMenuItem

/**
 * The multilayer side menu's closing rows, the same as the classic side menu's
 * (NavigationPageViewModel.reload): the about section with the shop information and settings, then
 * the language and currency choices when the shop offers them.
 */
class DetailState(val entryFactory: SidebarEntryFactory) {

    /**
     * [availableLang] and [availableCurrency] add the language and currency entries; [withCrm]
     * adds the online CRM entry when the shop stored its CRM code.
     */
    fun generate(availableLang: Boolean, availableCurrency: Boolean, withCrm: Boolean): List<SidebarEntry> {
        val rows = mutableListOf<sidebarmenu.MenuItem2>()
        // Wording version 2 changes only the label of the shop-info entry.
        val wordingId = if (AppConfig.wordingVersion == 2) R.string.sidebar_shop_info_wording_v2 else R.string.sidebar_item_aboutus
        rows.add(FragmentMenuItem(wordingId, "com.torlanix.shopinformation.ShopInformationTabFragment", Bundle()))
        if (withCrm && !PreferencesWrapper(entryFactory.context).getString("com.torlanix.shop.onlineCRMCode", null).isNullOrEmpty()) {
            rows.add(CrmMenuItem())
        }
        rows.add(FragmentMenuItem(R.string.sidebar_item_settings, "com.torlanix.settings.SettingsFragment", Bundle()))
        if (availableLang) rows.add(SwitchLangMenuItem("com.torlanix.switchlang.SwitchLangFragment"))
        if (availableCurrency) rows.add(SwitchCurrencyMenuItem("com.torlanix.switchCurrency.SwitchCurrencyFragment"))
        return listOf<SidebarEntry>(SidebarEntryFactory.sectionHeader(entryFactory.context.getString(R.string.sidebar_section_about))) +
            rows.map { entryFactory.menuItemEntry(it) }
    }
}
