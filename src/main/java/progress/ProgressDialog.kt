package progress

import android.app.Dialog
import android.content.Context

/** A dialog that shows what its owner adds to it (a progress spinner), without a title. */
class ProgressDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }
}
