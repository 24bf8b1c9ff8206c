/*
 * Checks whether the package named below is installed and, if it is not, shows an alert offering a
 * trip to the store. If the package is installed the handler does nothing, and the URL is never
 * read.
 */
package webview.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.StringRes
import app.brivanor.NoOpClickListener
import app.ui.dialog2.MessageUtils
import app.util.PackageUtils
import payment.PlayStoreClickListener
import webview.UrlHandler

class FacebookAppInstallUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity,
        fragment: Fragment,
        view: WebView,
        url: String
    ) {
        // The install check uses the WebView's context while the dialog is shown on the activity,
        // so view must be non-null, as its type requires.
        if (!PackageUtils.isPackageInstalled(view.context, "com.facebook.katana")) {
            // The positive button gets a PlayStoreClickListener built from the activity and the
            // value 1; the negative button shows the cancel string and uses a NoOpClickListener.
            MessageUtils.showAlertDialog(
                activity,
                title = view.context.getString(StringRes.install_facebook_app),
                message =
                    view.context.getString(
                        StringRes.go_to_play_store_for_download
                    ),
                posClickListener =
                    PlayStoreClickListener(
                        activity,
                        1
                    ),
                negButtonWording = activity.getString(StringRes.cancel),
                negClickListener = NoOpClickListener()
            )
        }
    }
}
