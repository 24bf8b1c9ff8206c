/*
 * Routes a view click to one of two actions chosen by clickType. With 0 it dismisses the
 * AlertDialog target and then runs the argument callback; with any other value it passes the
 * RecommendWrapper argument to the target function.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import recommend.RecommendWrapper

class DialogClickListener(
        private val clickType: Int, // 0: confirm click of a dialog, otherwise: click forwarding a recommend wrapper
        private val target: Any,
        private val argument: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Target and argument are cast only when a click happens, so a mismatched pair
                // fails at click time.
                val dialog = target as AlertDialog
                val confirmClickListener = argument as () -> Unit
                dialog.dismiss()
                confirmClickListener.invoke()
            }
            else -> {
                val onClick = target as (RecommendWrapper) -> Unit
                val wrapper = argument as RecommendWrapper
                onClick.invoke(wrapper)
            }
        }
    }
}
