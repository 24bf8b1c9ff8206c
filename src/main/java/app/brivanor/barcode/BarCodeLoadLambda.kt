/*
 * Runs when a bar code result event arrives and renders the member bar code into the dialog
 * fragment. It first makes sure the member preference fields have been copied from the default
 * preferences into the BrivaNor file. It then reads the code value and type from that file and
 * asks PromptDialog to draw the code, with BarCodeLoadCallback updating the fragment's views once
 * loading finishes or fails. Nothing happens while the fragment has no context or its context is
 * not a FragmentActivity.
 */
package app.brivanor.barcode

import androidx.fragment.app.FragmentActivity
import app.shopconfig.AppConfig
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import member.PromptDialog
import app.prefs.migration.PreferenceMigration as LoginPreferences
import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceType
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider
import app.prefs.DefaultPreferences
import app.prefs.migration.PreferenceItems

class BarCodeLoadLambda(private val fragment: MemberBarCodeDialogFragment) : Function1<EmptyHolder, Unit> {
    override fun invoke(holder: EmptyHolder) {
        with(fragment) {
            val context = context
            // A fragment that is no longer attached returns null here, so a late event is dropped
            // instead of touching views.
            if (context != null && context is FragmentActivity) {
                val memberPrefs = SharedPreferencesProvider.getPreferences(context, PreferenceFile.BrivaNor)
                // Member fields are copied once from the default preferences into the BrivaNor
                // file. After migration this block is skipped.
                if (!LoginPreferences.isMigrated(memberPrefs)) {
                    val defaultPrefs = DefaultPreferences.get(context)
                    // Each entry pairs a preference key with its stored type; gender is the only
                    // Long among them.
                    val requiredPrefs = arrayListOf(
                        PreferenceItem("com.login.member.typedef", PreferenceType.String),
                        PreferenceItem("com.login.member.fullname", PreferenceType.String),
                        PreferenceItem("com.login.member.gender", PreferenceType.Long),
                        PreferenceItem("com.login.member.barcode", PreferenceType.String),
                        PreferenceItem("com.login.member.barcodetype", PreferenceType.String),
                        PreferenceItem("com.login.member.dratera", PreferenceType.String),
                        PreferenceItem("com.login.member.first.name", PreferenceType.String),
                        PreferenceItem("com.login.member.last.name", PreferenceType.String),
                        PreferenceItem("com.login.member.email", PreferenceType.String),
                        PreferenceItem("com.login.member.birthday", PreferenceType.String),
                        PreferenceItem("com.login.member.cellphone", PreferenceType.String),
                        PreferenceItem("com.login.member.country.code", PreferenceType.String),
                    )
                    // The country profile id is appended to the same list, so it is copied in the
                    // same migrate call as the literal entries.
                    PreferenceItems.add("com.login.member.country.profile.id", PreferenceType.String, requiredPrefs)

                    // Migration finishes before anything is read from memberPrefs, so even the
                    // first render reads the bar code and type from the migrated file.
                    LoginPreferences.migrate(memberPrefs, defaultPrefs, requiredPrefs)
                }

                val promptDialog = PromptDialog()
                // The same size is passed for width and height, so the code is requested as a
                // square.
                val codeSize = PromptDialog.getCodeSize(context)
                // With the default card code option on, the stored default card code is used
                // unless it is empty, in which case the member bar code is used instead; for
                // example a default card code of "" and a bar code of "123" passes "123".
                promptDialog.loadBarCode(
                        BarCodeLoadCallback(this),
                        codeSize,
                        codeSize,
                        if (AppConfig.isDefaultCardCodeEnabled()) memberPrefs.getString("com.login.member.default.card.code", "").run { if (this!!.isEmpty()) memberPrefs.getString("com.login.member.barcode", "") else this } else memberPrefs.getString("com.login.member.barcode", ""),
                        memberPrefs.getString("com.login.member.barcodetype", ""),
                        99)
            }
        }
    }
}
