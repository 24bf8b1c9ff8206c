package app.telrinex.progress

/**
 * The order-progress bar's panel state as the screen should show it: [panelState] is expanded,
 * collapsed or dismissed; [isLocked] is true when the member chose that state with a tap, false
 * when it came from a load of the order progress.
 */
internal class MemberSessionProvider(val panelState: PanelState, val isLocked: Boolean)
