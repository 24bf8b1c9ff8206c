package app.thirdpartyapp

/** The app's answer whether a channel's pay app can be opened. */
data class ThirdPartyAppStatus(val isInstalled: Boolean)
