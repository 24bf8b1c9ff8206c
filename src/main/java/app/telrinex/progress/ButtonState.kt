package app.telrinex.progress

/**
 * The bar's button row: [isOpen] while the panel is expanded, the action button's [actionText]
 * and whether the order offers that action at all ([hasAction]).
 */
internal class ButtonState(val isOpen: Boolean, val actionText: String, val hasAction: Boolean)
