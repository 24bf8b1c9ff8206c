package app.prefs.migration

/** Adds one more preference to a migration list. */
object PreferenceItems {
    @JvmStatic
    fun add(key: String, type: PreferenceType, items: MutableList<PreferenceItem>) {
        items.add(PreferenceItem(key, type))
    }
}
