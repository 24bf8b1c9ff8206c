package preferencemigration

/** The checksum page's names for the member-preference migration of `app.prefs.migration`. */
typealias PreferenceValueType = app.prefs.migration.PreferenceType

typealias PreferenceKey = app.prefs.migration.PreferenceItem

typealias PreferenceMigrator = app.prefs.migration.PreferenceMigration
