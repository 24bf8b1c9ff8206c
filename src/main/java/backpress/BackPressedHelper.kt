package backpress

import androidx.activity.ComponentActivity
import com.torlanix.base.backpressed.EnhancedBackPressedCallback

/**
 * Registers an activity's back handling with its OnBackPressedDispatcher, for the activity's
 * lifetime.
 */
object BackPressedHelper {
    @JvmStatic
    fun register(activity: ComponentActivity, onBack: (EnhancedBackPressedCallback) -> Unit): EnhancedBackPressedCallback {
        val dispatcher = activity.onBackPressedDispatcher
        return EnhancedBackPressedCallback(dispatcher, onBack).also { dispatcher.addCallback(activity, it) }
    }
}
