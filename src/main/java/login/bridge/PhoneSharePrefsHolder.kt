package login.bridge

import prefs.LoginPhonePrefs

/**
 * Keeps the login phone preferences so they can be passed around as one value.
 */
class PhoneSharePrefsHolder(val phoneSharePrefs: LoginPhonePrefs) {
    /** The login preferences (the SMS-code screen's name for [phoneSharePrefs]). */
    val loginState: LoginPhonePrefs
        get() = phoneSharePrefs
}
