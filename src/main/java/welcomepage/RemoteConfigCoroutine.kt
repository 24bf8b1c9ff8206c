/*
 * Fetches remote config through the repository, records its enabled flag in AppConfig, then copies
 * each received setting onto the object from AppConfig.appSettings().
 */
package welcomepage

import config.AppConfig

internal class RemoteConfigCoroutine(private val viewModel: WelcomePageViewModel) {
    suspend fun execute() {
        val result = viewModel.repo.getRemoteConfig()
        // The enabled flag is written even when the config payload is null.
        AppConfig.remoteConfigEnabled = result.enabled

        val settings = result.config
        val cfg = AppConfig.appSettings()

        // With a null config, none of cfg's fields are written, so they keep whatever values they
        // already had.
        if (settings != null) {
            cfg.showBanner = settings.showBanner
            cfg.showPromotion = settings.showPromotion
            cfg.showSplash = settings.showSplash
            cfg.showTerms = settings.showTerms
            cfg.showPrivacy = settings.showPrivacy
            cfg.showHelp = settings.showHelp
            cfg.pageItems = settings.pageItems
            cfg.showAd = settings.showAd
            cfg.welcomeText = settings.welcomeText
            // Builds a map from each key to true; duplicates collapse, so [a, a, b] gives {a=true,
            // b=true}.
            cfg.enabledKeys = settings.enabledKeys.associateWith { true }

            cfg.featureA = settings.featureA
            cfg.featureB = settings.featureB
            cfg.tabs = settings.tabs
            cfg.featureC = settings.featureC
            cfg.featureD = settings.featureD

            cfg.showRegister = settings.showRegister
            cfg.title = settings.title
            cfg.showLogin = settings.showLogin
            cfg.showGuest = settings.showGuest
            // Missing image and page URLs become empty strings; other fields are copied unchanged.
            cfg.imageUrl = settings.imageUrl ?: ""
            cfg.pageUrl = settings.pageUrl ?: ""
            cfg.sortOrder = settings.sortOrder
            cfg.showCart = settings.showCart
            cfg.showWishlist = settings.showWishlist
            cfg.maxCount = settings.maxCount
            cfg.minCount = settings.minCount
            cfg.isEnabled = settings.isEnabled
            cfg.retryCount = settings.retryCount
            cfg.timeout = settings.timeout
        }
    }
}
