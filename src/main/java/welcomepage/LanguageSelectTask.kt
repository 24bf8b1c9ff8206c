/*
 * Reads the available-language response from the repository and writes language, sales market and
 * currency choices into the shared languagePreferences. It then applies the locale through
 * LoginLocaleHelper. Language and currency settings are each written only when all of their
 * response fields are present. A fixed-language app config forces the default language in every
 * case. Each supported-code check asks LocaleMapProvider again with the languagePreferences that
 * were just updated.
 */
package welcomepage

import android.content.res.Resources
import locale.LocaleMapProvider
import login.LoginLocaleHelper

class LanguageSelectTask(private val viewModel: WelcomePageViewModel) {

    suspend fun run() {
        val vm = viewModel
        val availableLanguage = vm.repo.fetchAvailableLanguage()
        val languagePreferences = vm.repo.settingsHolder.languagePreferences
        val appConfig = vm.repo.settingsHolder.appConfig
        val availableData = availableLanguage.availableData

        // The sales market is stored even when the language gate below fails.
        availableData?.salesMarketSettings?.salesMarket?.let { languagePreferences.salesMarket = it }

        val availableLanguages = availableData?.availableLanguages
        val defaultLanguage = availableData?.defaultLanguage
        val preferredLanguages = availableData?.preferredLanguages

        // All six fields must be present and the lists non-empty; otherwise the language settings
        // keep their previous values.
        if (availableData != null
            && !availableLanguages.isNullOrEmpty()
            && !defaultLanguage.isNullOrEmpty()
            && preferredLanguages != null
            && preferredLanguages.isNotEmpty()
            && availableData.isEnableLanguage != null
            && availableData.isEnableAutoDetectLanguage != null) {
            val isEnableLanguage = availableData.isEnableLanguage ?: false
            val isEnableAutoDetectLanguage = availableData.isEnableAutoDetectLanguage ?: false

            languagePreferences.availableLanguages = HashSet(availableLanguages)
            languagePreferences.defaultLanguage = defaultLanguage!!
            languagePreferences.enableLanguage = isEnableLanguage

            val languageMap = LocaleMapProvider.getLanguageMap(languagePreferences)
            // If the server's default is not in the supported map, the app config fallback
            // language replaces it.
            if (!languageMap.containsKey(languagePreferences.defaultLanguageCode())) {
                languagePreferences.defaultLanguage = appConfig.fallbackLanguage
            }

            // Auto-detection runs only when languages are enabled, the lang switch is absent and
            // the server allows it.
            if (languagePreferences.isLanguageEnabled
                && !languagePreferences.appSwitches().switches.contains("com.torlanix.app.switch.lang")
                && isEnableAutoDetectLanguage) {
                if (!appConfig.isLanguageFixed) {
                    // System locale first, then the first supported preferred language, else the default
                    val currentLocales = Resources.getSystem().configuration.locales[0]
                    var tag = currentLocales.toLanguageTag()
                    val languageMap2 = LocaleMapProvider.getLanguageMap(languagePreferences)
                    // For example, a system tag fr-FR that is missing from the map, with preferred
                    // list [de, en] where only en is supported, yields en; if none match, the
                    // default code is used.
                    if (!languageMap2.containsKey(tag)) {
                        tag = preferredLanguages.find { languageMap2.containsKey(it) }
                            ?: languagePreferences.defaultLanguageCode()
                    }
                    languagePreferences.selectedLanguage = tag
                }
            }

            // With languages enabled and the lang switch present, the current selection survives
            // only if it is supported; in every other case the selection resets to the default
            // code.
            if (languagePreferences.isLanguageEnabled && languagePreferences.appSwitches().switches.contains("com.torlanix.app.switch.lang")) {
                val languageMap3 = LocaleMapProvider.getLanguageMap(languagePreferences)
                if (!languageMap3.containsKey(languagePreferences.selectedLanguageCode())) {
                    languagePreferences.selectedLanguage = languagePreferences.defaultLanguageCode()
                }
            } else {
                languagePreferences.selectedLanguage = languagePreferences.defaultLanguageCode()
            }
        }

        // This applies even when the language gate failed, so a fixed-language config always ends
        // on the default code.
        if (appConfig.isLanguageFixed) {
            languagePreferences.selectedLanguage = languagePreferences.defaultLanguageCode()
        }

        // Currency setup needs isSwitchCurrencyEnable, a non-empty currency list and the
        // auto-detect flag; otherwise the currency preferences keep their previous values.
        if (availableData != null
            && availableData.isSwitchCurrencyEnable != null) {
            val isSwitchCurrencyEnable = availableData.isSwitchCurrencyEnable ?: false
            val availableCurrencies = availableData.availableCurrencies
            if (availableCurrencies != null
                && availableCurrencies.isNotEmpty()
                && availableData.isEnableAutoDetectCurrency != null) {
                val isEnableAutoDetectCurrency = availableData.isEnableAutoDetectCurrency ?: false
                val currencyCodes = availableData.availableCurrencies ?: listOf()
                val salesMarketSettings = availableData.salesMarketSettings
                val preferredCurrency = availableData.preferredCurrency

                languagePreferences.switchCurrencyEnable = isSwitchCurrencyEnable
                languagePreferences.availableCurrencies = HashSet(currencyCodes)
                salesMarketSettings?.salesCurrency?.let { languagePreferences.salesCurrency = it }

                val currencyMap = LocaleMapProvider.getCurrencyMap(languagePreferences)
                // If the default currency code is not supported, the config fallback currency is
                // stored as salesCurrency.
                if (!currencyMap.containsKey(languagePreferences.defaultCurrencyCode())) {
                    languagePreferences.salesCurrency = appConfig.fallbackCurrency
                }

                // The server's preferred currency is adopted only when auto-detect is on, the base
                // currency switch is absent and the code is in the currency map.
                if (isEnableAutoDetectCurrency
                    && !languagePreferences.appSwitches().switches.contains("com.torlanix.app.switch.base.currency")) {
                    preferredCurrency?.let {
                        if (LocaleMapProvider.getCurrencyMap(languagePreferences)[it] != null) {
                            languagePreferences.preferredCurrency = it
                        }
                    }
                }
            }
        }

        // Runs last, so the locale reflects every preference written above.
        LoginLocaleHelper.applyLocale(vm.repo.context)
    }

}
