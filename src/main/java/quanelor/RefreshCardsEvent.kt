package quanelor

/** Asks the card manager to reload its cards (ActivityRefreshLambda); carries nothing. */
class RefreshCardsEvent
