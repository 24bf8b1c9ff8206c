/*
 * Handles clicks in one of two roles chosen by bindTo: sharing an invite's description and URL, or
 * passing a country profile to a selection callback; dataWrapper and context are cast to whatever
 * that role needs.
 */
package invitecode

import android.view.View
import app.login.countrycode.CountryProfileCallback
import country.CountryProfileHolder
import share.ShareIntent

// bindTo 0: share button, any other value: country selection
class ActionClickListener(private val bindTo: Int, private val dataWrapper: Any?, private val context: Any?) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (bindTo) {
      0 -> {
        val info = dataWrapper as InviteInfoDataWrapper
        val shareIntent = ShareIntent()
        shareIntent.message = info.shareDescription
        shareIntent.url = info.shareUrl
        shareIntent.share((context as View).context)
      }
      else -> {
        // A null country profile returns without calling the callback.
        val item = (dataWrapper as CountryProfileHolder).countryProfile
        (context as CountryProfileCallback).onCountrySelected(item ?: return)
      }
    }
  }
}
