/*
 * Turns a failure into a Logcat entry, an AppLogger record and a toast, choosing the message by
 * exception type. handleError logs the message first and then stops if the app context is not
 * valid. A cancellation is unwrapped and its cause handled again, and log only writes to Logcat.
 */
package app.rx

import android.util.Log
import app.base.AppHolder
import app.resources.StringResources
import app.toast.ToastHelper
import app.util.AppLogger
import app.util.ContextUtils
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.base.retrofit.NyJsonSyntaxException
import kotlin.jvm.JvmStatic
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Exception Handler
 */
object ErrorHandler {
    @JvmStatic
    fun handleError(e: Throwable?) {
        if (e?.message != null) {
            Log.e(AppHolder.get().app.logTag(), e.message ?: "", e)
        }
        if (!ContextUtils.isValid(AppHolder.get().app.context())) {
            return
        }
        val logger = AppLogger.getInstance()

        when (e) {
            is UnknownHostException -> {
                logger.recordException(e)
                ToastHelper.showMessage(AppHolder.get().app.context(), AppHolder.get().app.context().getText(StringResources.network_error))
            }
            is DisplayCodeException -> {
                logger.recordException(e)
                ToastHelper.showMessage(AppHolder.get().app.context(), e.display)
            }
            is NyJsonSyntaxException -> {
                // The parse error itself is not recorded; a new Exception carrying its cause, URL
                // and body is recorded instead.
                val logMsg = "Cause: " + e.cause + " Request: " + e.url + " Response: " + e.body
                logger.recordException(Exception(logMsg))
                ToastHelper.showMessage(AppHolder.get().app.context(), AppHolder.get().app.context().getText(StringResources.data_error))
            }
            is HttpException -> {
                // A response whose message is exactly this text returns before anything is
                // recorded or shown.
                if (e.response() != null && e.response()?.message() == "session ended, should be logout") {
                    return
                }
                logger.recordException(e)
                ToastHelper.showMessage(AppHolder.get().app.context(), AppHolder.get().app.context().getText(StringResources.data_error))
            }
            is CancellationException -> {
                // A cancellation with no cause does nothing; otherwise the cause goes through full
                // handling, including its own toast.
                e.cause?.let { handleError(it) }
            }
            else -> {
                // A null e lands here: nothing is recorded, but the generic data-error toast still
                // shows.
                e?.let { logger.recordException(it) }
                ToastHelper.showMessage(AppHolder.get().app.context(), AppHolder.get().app.context().getText(StringResources.data_error))
            }
        }
    }

    /** Logs [e] without showing anything (the member photo's upload). */
    @JvmStatic
    fun log(e: Throwable?) {
        if (e != null) Log.e(AppHolder.get().app.logTag(), e.message ?: "", e)
    }
}
