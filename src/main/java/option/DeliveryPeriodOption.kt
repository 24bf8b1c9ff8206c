package option

/**
 * One choice of a regular order's dropdown: its value ([id]), its text and whether it is the
 * chosen (or the maximum) one.
 */
class DeliveryPeriodOption(val id: String, val text: String, val isMax: Boolean) {
    val value: String get() = id
    val label: String get() = text
    val isSelected: Boolean get() = isMax
}
