package config

import android.content.Context

/**
 * The member preferences handle that [app.cms.CmsView] is built with; the member's data itself is
 * kept by [app.prefs.ContextPrefs].
 */
class LoginConfigHolder(context: Context)
