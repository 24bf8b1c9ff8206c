package app.thirdpartyapp

/** The app's answer to a page's version question. */
data class AppVersionInfo(val appVer: String, val osVer: String, val browserUserAgent: String)
