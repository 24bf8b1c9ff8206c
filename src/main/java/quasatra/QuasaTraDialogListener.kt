/*
 * On a dialog button click, dismisses the dialog and routes to the QuasaTraActivity path. The
 * EditText's current text is passed as the route argument. The index of the button clicked is
 * ignored, so every button wired to this listener routes the same way.
 */
package quasatra

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import app.router.routes.QuasaTraActivityBundleUpdater
import com.torlanix.base.router.args.QuasaTraActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

class QuasaTraDialogListener(private val editText: EditText, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        val args = QuasaTraActivityArgs(editText.text.toString())
        val meta: RouteMeta = Router.build("com.torlanix.base.router.args.QuasaTraActivity")
        meta.configureArgs(QuasaTraActivityBundleUpdater(args))
        // A null callback is passed, so nothing here reacts to the route's result.
        meta.routeWithCallback(context, null)
    }
}
