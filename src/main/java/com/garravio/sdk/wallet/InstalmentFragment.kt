package com.garravio.sdk.wallet

/**
 * The instalment page: app.dialog2.DispatchingClickListener opens it with the
 * card page's link ("param3"), the flow "Instalment" ("param2") and the origin ("param1"), which are
 * [AddCreditCardFragment]'s arguments in its instalment flow (CardFlowType.Instalment).
 */
internal typealias InstalmentFragment = AddCreditCardFragment
