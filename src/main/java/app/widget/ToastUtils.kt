package app.widget

import android.content.Context
import android.widget.Toast

/** A short toast (LineBindingResultHandler); nothing when there is no context. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, message: String) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
