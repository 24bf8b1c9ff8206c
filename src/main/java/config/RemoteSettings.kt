package config

/** The app settings the shop's remote config turns on and off; filled at start-up. */
class RemoteSettings {
    var showBanner: Boolean = false
    var showPromotion: Boolean = false
    var showSplash: Boolean = false
    var showTerms: Boolean = false
    var showPrivacy: Boolean = false
    var showHelp: Boolean = false
    var pageItems: Int = 0
    var showAd: Boolean = false
    var welcomeText: String = ""
    var enabledKeys: Map<String, Boolean> = emptyMap()
    var featureA: Boolean = false
    var featureB: Boolean = false
    var tabs: List<String> = emptyList()
    var featureC: Boolean = false
    var featureD: Boolean = false
    var showRegister: Boolean = false
    var title: String = ""
    var showLogin: Boolean = false
    var showGuest: Boolean = false
    var imageUrl: String = ""
    var pageUrl: String = ""
    var sortOrder: Int = 0
    var showCart: Boolean = false
    var showWishlist: Boolean = false
    var maxCount: Int = 0
    var minCount: Int = 0
    var isEnabled: Boolean = false
    var retryCount: Int = 0
    var timeout: Long = 0L
    /** Login pages may open in a Custom Tab (app.dialog.BrowserUtils); no remote value switches it off. */
    var customTabsEnabled: Boolean = true
}
