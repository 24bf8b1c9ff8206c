package app.prefs

/** The app's named preference files. */
enum class PreferenceFile(val fileName: String) {
    BrivaNor("com.torlanix.brivanor"),
}
