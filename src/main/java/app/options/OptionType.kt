package app.options

/** (issue #13 gap, m16) The opt-in option whose default LoginClickListener reads. */
enum class OptionType { DEFAULT }
