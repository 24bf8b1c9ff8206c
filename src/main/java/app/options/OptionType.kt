package app.options

/** The opt-in option whose default LoginClickListener reads. */
enum class OptionType { DEFAULT }
