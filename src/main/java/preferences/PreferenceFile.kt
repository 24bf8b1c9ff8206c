package preferences

/** The app's named preference files (`app.prefs.PreferenceFile`). */
typealias PreferenceFile = app.prefs.PreferenceFile
