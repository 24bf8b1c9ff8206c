package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.callbacks.AppContextHolder

/** Accessibility state of the device. */
object AccessibilityUtils {

    /** A touch-exploration service (a screen reader such as TalkBack) is on. */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean {
        val manager = AppContextHolder.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
