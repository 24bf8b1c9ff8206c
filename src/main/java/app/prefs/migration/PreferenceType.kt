package app.prefs.migration

/** The type a migrated preference value is kept as. */
enum class PreferenceType { String, Long }
