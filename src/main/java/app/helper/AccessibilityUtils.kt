package app.helper

import config.AppConfig

/** What the adult-content censor does to the app's images. */
object AccessibilityUtils {

    /** Kotlin callers reach the helper through this. */
    @JvmStatic
    val instance: AccessibilityUtils
        get() = this

    /**
     * Images are covered with the blur image in a censor build (censor mode 1) until a member
     * logs in.
     */
    /** TalkBack (touch exploration) is on, so pictures that only decorate are left out. */
    val isTalkBackEnabled: Boolean
        get() = (app.callbacks.AppContextHolder.context
            .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as android.view.accessibility.AccessibilityManager)
            .isTouchExplorationEnabled

    fun shouldBlurImages(): Boolean =
        app.feature.AccessibilityUtils.getInstance().censorMode == 1 && !AppConfig.isLoggedIn()
}
