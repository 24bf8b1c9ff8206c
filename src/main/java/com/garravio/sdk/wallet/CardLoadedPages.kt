package com.garravio.sdk.wallet

// The pages OnCardLoadedLambda opens: the pay page's add-card event.

/** The card web page OnCardLoadedLambda opens for a user without cards: the built card page. */
internal typealias PaymentFragment = AddCreditCardFragment

/** The sheet of card types OnCardLoadedLambda offers a user with cards: the built add-card sheet. */
typealias AddCreditCardDialog = BrandTelreMexActivityConfig
