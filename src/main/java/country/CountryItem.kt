package country

/**
 * A row of a country selection list: [code] is the country's alias (e.g. "TW"), [dialCode] its
 * dialling code without "+", and [isSelected] marks the currently chosen one.
 */
data class CountryItem(
    val id: Int,
    val code: String,
    val name: String,
    val dialCode: String,
    val isSelected: Boolean,
)
