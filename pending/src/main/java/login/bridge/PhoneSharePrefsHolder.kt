package login.bridge

import ae.LoginPhonePrefs

/**
 * Keeps the login phone preferences so they can be passed around as one value.
 */
internal class PhoneSharePrefsHolder(val phoneShareprefs: LoginPhonePrefs)
