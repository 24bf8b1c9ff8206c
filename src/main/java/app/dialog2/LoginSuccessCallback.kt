/*
 * Runs after a phone login attempt and acts only when the result is true; false and null do
 * nothing. It records analytics, copies member data into the BrivaNor preference file once,
 * reports user info, pushes the phone and country code to the shared login callback, and finishes
 * navigation. The preference copy has to happen before the email is read, because the email comes
 * from that file.
 */
package app.dialog2

import analytics.AnalyticsTracker
import app.prefs.DefaultPreferences
import app.prefs.migration.PreferenceItems as PreferenceItemsBuilder
import loginevents.LoginNavEvents
import app.prefs.migration.PreferenceMigration as LoginPreferences
import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceType
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider
import com.torlanix.R.string as StringResources
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginRegisterFragment

class LoginSuccessCallback(private val fragment: LoginRegisterFragment) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success == true) {
            val registerFragment = fragment
            val navEvents = LoginNavEvents.getInstance()
            // The timestamp from LoginNavEvents is passed with the phone-method and finish-status
            // strings plus the fragment's loginSource.
            val timestamp = navEvents.getTimestamp()
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().trackLoginStatus(registerFragment.getString(StringResources.fa_login_method_phone), registerFragment.getString(StringResources.fa_login_status_finish), timestamp, registerFragment.loginSource)
            val input = registerFragment.inputViewModel()
            val countryCode = input.countryCode
            val cellPhone = registerFragment.inputViewModel().cellPhone
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().trackPhoneLogin(countryCode, cellPhone)
            val localContext = registerFragment.context
            // Preference copying and setUserInfo need a Context, so they are skipped when the
            // fragment is not attached. The callback updates and navigation below still run.
            if (localContext != null) {
                val tracker = AnalyticsTracker.AnalyticsTrackerHolder.getInstance()
                val prefs = SharedPreferencesProvider.get(localContext, PreferenceFile.BrivaNor)
                // Member data is copied over from the default preferences until that has been done once
                if (!LoginPreferences.isMigrated(prefs)) {
                    val defaultPrefs = DefaultPreferences.get(localContext)
                    // Twelve keys are listed with their stored types, and gender is the only Long.
                    val list = ArrayList<PreferenceItem>()
                    list.add(PreferenceItem("com.login.member.typedef", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.fullname", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.gender", PreferenceType.Long))
                    list.add(PreferenceItem("com.login.member.barcode", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.barcodetype", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.dratera", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.first.name", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.last.name", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.email", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.birthday", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.cellphone", PreferenceType.String))
                    list.add(PreferenceItem("com.login.member.country.code", PreferenceType.String))
                    // PreferenceItemsBuilder.add receives the country profile id key together with
                    // the list before migrate runs.
                    PreferenceItemsBuilder.add("com.login.member.country.profile.id", PreferenceType.String, list)
                    LoginPreferences.migrate(prefs, defaultPrefs, list)
                }
                // ifEmpty turns an empty value into null, so setUserInfo gets null for each
                // missing field; e.g. a cellPhone of "" is passed as null.
                val email = prefs.getString("com.login.member.email", "")?.ifEmpty { null }
                val member = registerFragment.inputViewModel().cellPhone.ifEmpty { null }
                val countryCodeOrNull = registerFragment.inputViewModel().countryCode.ifEmpty { null }
                tracker.setUserInfo(localContext, email, member, countryCodeOrNull)
            }
            val session = AbstractLoginFragment.loginCallbackHolder()
            val phone = registerFragment.inputViewModel().cellPhone
            // callback is optional. With none registered, the phone and country code updates are
            // skipped, but onLoginFinished still runs.
            session.callback?.onCellPhoneUpdated(phone)
            val codeSession = AbstractLoginFragment.loginCallbackHolder()
            val code = registerFragment.inputViewModel().countryCode
            codeSession.callback?.onCountryCodeUpdated(code)
            registerFragment.navigationViewModel().onLoginFinished()
        }
    }
}
