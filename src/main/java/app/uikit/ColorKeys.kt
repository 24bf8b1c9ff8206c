package app.uikit

/** The names of the shop theme's colours. */
enum class ColorKeys {
    regularColor,
    keyWordTagTextColor,
}
