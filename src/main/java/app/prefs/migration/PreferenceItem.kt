package app.prefs.migration

/** One preference to migrate: its key and value type. */
class PreferenceItem(val key: String, val type: PreferenceType)
