package giftselector

/** The gift selector's state (GiftSelectorViewModel.uiState). */
sealed class GiftSelectorState {
    /** The gifts as read, with the member's choices. */
    object Choosing : GiftSelectorState()

    /** Back to the start: the choices are cleared and the gifts read again. */
    object Reset : GiftSelectorState()
}
