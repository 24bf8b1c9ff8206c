/*
 * Handles a dialog button: type 0 cancels and dismisses, and other types open a popup ad's link.
 * The ad path decodes the url and tracks the open. It lets the banner handler act first, and only
 * routes the url itself when that yields null. The dialog is dismissed on every path.
 */
package dratera

import bannerservice.BannerServices.Handler as ActionResolver
import android.view.View
import androidx.fragment.app.DialogFragment
import com.torlanix.brivanor.barcode.dratera.DrateRaDialogFragment
import com.torlanix.popupad.PopupAd
import navigation.ActivityNavigator
import resources.StringResources
import bannerservice.BannerServices
import utils.ActivityUtils
import app.util.UrlUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Shared click handler whose behaviour depends on type: 0 expects an
 * DrateRaDialogFragment, any other value expects a PopupAd; a mismatched dialog throws
 * ClassCastException.
 */
class DialogButtonClickListener(
    val dialog: DialogFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                this.dialog as DrateRaDialogFragment
                this.dialog.callback?.onCancel()
                this.dialog.dismiss()
            }
            else -> {
                this.dialog as PopupAd
                val wrapper = this.dialog.getPopupAdHolder()
                var url = wrapper.popupAdWrapper.url

                try {
                    // Decoding turns "a%2Fb+c" into "a/b c"; a malformed escape such as "%zz"
                    // raises IllegalArgumentException.
                    url = URLDecoder.decode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // keep the undecoded url
                } catch (e: IllegalArgumentException) {
                    // keep the undecoded url
                }

                // A null or empty url skips tracking and navigation, but the dialog still closes.
                if (!url.isNullOrEmpty()) {
                    // The ad title fills the fa_popup_ad_open_link string; a null context passes
                    // null to trackOpenLink.
                    this.dialog.trackOpenLink(this.dialog.context?.getString(StringResources.fa_popup_ad_open_link, this.dialog.getPopupAdHolder().popupAdWrapper.title))
                    val bannerHandler = BannerServices.handler
                    // The nullable cast makes a missing handler produce null, as does a null
                    // resolve. requireContext throws if the dialog is not attached.
                    val executedPopupAd = (bannerHandler as ActionResolver?)?.resolve(url)?.execute(this.dialog.requireContext())

                    // Null means nothing handled the url. UrlUtils.isInternalUrl then picks
                    // ActivityNavigator for internal urls and ActivityUtils.openUrl for the rest.
                    if (executedPopupAd == null) {
                        if (UrlUtils.isInternalUrl(url)) {
                            ActivityNavigator.open(this.dialog.activity, url)
                        } else {
                            ActivityUtils.openUrl(this.dialog.context, url, false)
                        }
                    }
                }

                this.dialog.dismiss()
            }
        }
    }
}
