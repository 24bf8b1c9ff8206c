package app.wallet.ui

// The card list's lambdas' types.

/** A card row of the card page's list: the built card item. */
typealias CreditCardEntry = CreditCardManageItemData

/** A card row as the row lambdas name it: the built card item. */
typealias CreditCardManageItem = CreditCardManageItemData

/** The add-card entry's click handler (only passed to a no-op). */
interface AddCardClickHandler

/** The wallet's API holder under its other name: the built gateway. */
typealias WalletRepo = WalletServiceGateway

/** The card page's model under its other name (the pending WalletViewModel2 repeats it). */
typealias WalletViewModel2 = CreditCardManageViewModel
