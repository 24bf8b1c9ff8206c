/*
 * Maps a member-data response to a validation stream, saving data first when member info is
 * present. It stores the response as JSON, copies older login values from default preferences into
 * the login file when not yet migrated, then writes the full name there and reports it for
 * analytics. Whatever the input, it returns a buffered Flowable fed by a validation source over
 * the member binding repo.
 */
package app.memberbinding

import json.GsonProvider
import app.analytics.AnalyticsTracker
import app.brivanor.BrivaNorDataSaver
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider
import app.prefs.country.CountryProfileItems
import app.prefs.DefaultPreferences
import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceMigration
import app.prefs.migration.PreferenceType
import com.google.android.material.navigation.PresentValidationSource
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.brivanor.memberbinding.MemberBindingFragment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

class MemberDataSaveMapper(private val fragment: MemberBindingFragment) : Function<VipMemberDataRoot?, Flowable<Any?>> {

    override fun apply(vipMemberDataRoot: VipMemberDataRoot): Flowable<Any?> {
        // Skips all saving unless both datum and its member info exist; the returned stream is
        // built either way.
        if (vipMemberDataRoot != null && vipMemberDataRoot.datum != null && vipMemberDataRoot.datum.vipMemberInfo != null) {
            BrivaNorDataSaver()
            val json = GsonProvider.gson.toJson(vipMemberDataRoot)
            // The whole response is serialized, not just the member info.
            BrivaNorDataSaver.save(SAVER_KEY_VIPMEMBERDATAROOT, json)
            val context = fragment.context
            val loginPrefs = SharedPreferencesProvider.getPreferences(context, PreferenceFile.BrivaNor)
            if (!PreferenceMigration.isMigrated(loginPrefs)) {
                // migrate data from Default Preferences
                val defaultPrefs = DefaultPreferences.get(context!!)
                val items = arrayListOf(
                    // Login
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
                    PreferenceItem(
                        "com.login.member.country.code",
                        PreferenceType.String
                    )
                )

                // CountryProfileItems gets the profile id key and the list before migration runs.
                CountryProfileItems.add("com.login.member.country.profile.id", PreferenceType.String, items)

                PreferenceMigration.migrate(loginPrefs, defaultPrefs, items)
            }
            val fullName = vipMemberDataRoot.datum.vipMemberInfo.fullName
            val editor = loginPrefs.edit()
            // Name is written after migration, so it replaces any full name just copied under the
            // same key; a null or empty name is stored as an empty string and not reported.
            if (!fullName.isNullOrEmpty()) {
                AnalyticsTracker.getInstance().reporter?.setUserName(fullName)
                editor.putString(PREFKEY_FULLNAME, fullName)
            } else {
                editor.putString(PREFKEY_FULLNAME, "")
            }
            // apply commits to memory at once and writes to disk in the background.
            editor.apply()
        }
        // BUFFER keeps every emitted item until the subscriber requests it.
        return Flowable.create(PresentValidationSource(MemberBindingRepoHolder()), BackpressureStrategy.BUFFER)
    }

    companion object {
        private const val SAVER_KEY_VIPMEMBERDATAROOT = "com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdataroot"
        private const val PREFKEY_FULLNAME = "com.login.member.fullname"
    }
}
