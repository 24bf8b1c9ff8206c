package sp

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Activity helpers. */
object ActivityUtils {

    /** Hides the soft keyboard of [activity]; with [clearFocus] the focused view also loses focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, clearFocus: Boolean) {
        val focused = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
        if (clearFocus) focused.clearFocus()
    }
}
