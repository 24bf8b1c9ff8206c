package app.prefs

import app.options.OptionType

/** An opt-in option's value where the page shows no options: off. */
object OptionDefaults {
    @JvmStatic
    fun get(type: OptionType): Boolean = false
}
