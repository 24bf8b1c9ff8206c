/*
 * Handles a click in one of three ways, picked by the action code. Code 0 opens the regular order
 * instruction route, code 1 expands a service drop-down's description, and any other code confirms
 * and then dismisses a dialog. The target object must be of the type its code expects.
 */
package app.product.viewholder

import android.view.View
import com.torlanix.px.service.ServiceDropDownView
import com.garravio.sdk.wallet.ConfirmDialogParams
import app.routing.extras.Router

// One click listener shared by several targets; action selects which one handles the click.
internal class DispatchingClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the target type does not match its action code, the cast throws ClassCastException
        // when the view is clicked.
        when (action) {
            0 -> Router.route("com.torlanix.base.router.args.RegularOrderInstructionFragment")
                .routeWithCallback((target as ShareController).context, null)
            1 -> (target as ServiceDropDownView).onMoreDescriptionClicked()
            else -> {
                val dialog = target as ConfirmDialogParams
                // The confirm callback is optional. The dialog is still dismissed when the
                // callback is null.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
