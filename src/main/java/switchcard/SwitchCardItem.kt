package switchcard

/** One card of the loyalty points' card switcher (SwitchCardBottomSheet): the chosen one is [isSelected]. */
class SwitchCardItem(
    val title: String = "",
    val cardNumber: String = "",
    val imageUrl: String? = null,
    var isSelected: Boolean = false,
)
