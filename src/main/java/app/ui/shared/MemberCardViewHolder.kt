/*
 * Binds the member card. It paints the decorative background in the theme color and picks the card
 * image from the member tier when CRM is on. For logged-in users it runs the login preference
 * migration while isMigrated reports false, then reads the barcode from the BrivaNor preferences.
 * The barcode is shown and the card made clickable when a logged-in user has a barcode and
 * barcodes are enabled; otherwise this happens only in the Tw region.
 */
package app.ui.shared

import android.view.View
import theme.ThemeColorHelper as AnalyticsTracker
import app.brivanor.BaseViewHolder
import config.AppConfig
import shopconfig.Region
import databinding.MemberCardBinding
import app.prefs.DefaultPreferences
import items.CardItem as MemberCardItem
import items.MemberZoneDataItem
import app.prefs.migration.PreferenceMigration as LoginPreferences
import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceType
import com.torlanix.R
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider

/**
 * 會員卡片view
 * */
class MemberCardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = MemberCardBinding.bind(itemView)

    override fun bind(data: MemberZoneDataItem) {
        if (data !is MemberCardItem) return
        binding.apply {
            decorateBg.setBackgroundColor(AnalyticsTracker.getInstance().getThemeColor())

            data.isCrmEnabled.apply {
                if (this) {
                    // With a null memberTier, a null path is passed to setCardImg.
                    memberCard.setCardImg(data.memberTier?.MemberCardImagePath)
                } else {
                    memberCard.setCardImg(R.drawable.bg_sidebar_card)
                }
            }

            if (AppConfig.isLoggedIn()) {
                val ctx = itemView.context
                val prefs = SharedPreferencesProvider.get(ctx, PreferenceFile.BrivaNor)
                // The migration runs before the barcode lookup below, which reads keys from prefs.
                if (!LoginPreferences.isMigrated(prefs)) {
                    val dst = DefaultPreferences.get(ctx)
                    // toList collects all thirteen entries before migrate runs: gender is typed
                    // Long, the others String.
                    val keys = sequence {
                        yield(PreferenceItem("com.login.member.typedef", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.fullname", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.gender", PreferenceType.Long))
                        yield(PreferenceItem("com.login.member.barcode", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.barcodetype", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.dratera", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.first.name", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.last.name", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.email", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.birthday", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.cellphone", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.country.code", PreferenceType.String))
                        yield(PreferenceItem("com.login.member.country.profile.id", PreferenceType.String))
                    }.toList()
                    LoginPreferences.migrate(prefs, dst, keys)
                }

                // With the default card code turned on, that code is preferred and the member
                // barcode is the fallback when it is null or empty; for example, a default code of
                // "" and a barcode of "123" give "123".
                val barcode = if (AppConfig.useDefaultCardCode()) {
                    prefs.getString("com.login.member.default.card.code", "")
                        .run { if (this.isNullOrEmpty()) prefs.getString("com.login.member.barcode", "") else this }
                } else {
                    prefs.getString("com.login.member.barcode", "")
                }

                if (!barcode.isNullOrEmpty() && AppConfig.isBarcodeEnabled()) {
                    memberCard.barcodeView.visibility = View.VISIBLE
                    memberCard.setEnableClick(true)

                    // Returning here keeps the region check below from hiding the barcode for a
                    // logged-in member who has one.
                    return
                }
            }

            // This is reached when logged out, when no barcode is stored, or when barcodes are
            // disabled; outside Tw the barcode is hidden and the card cannot be clicked.
            if (Region.fromString(AppConfig.getRegionCode()) != Region.Tw) {
                memberCard.barcodeView.visibility = View.GONE
                memberCard.setEnableClick(false)
                return
            }

            // In Tw the barcode stays visible and the card clickable even with no stored barcode.
            memberCard.barcodeView.visibility = View.VISIBLE
            memberCard.setEnableClick(true)
        }
    }
}
