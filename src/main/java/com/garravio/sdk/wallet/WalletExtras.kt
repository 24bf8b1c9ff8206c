package com.garravio.sdk.wallet

/**
 * The kind of id a stored-value page is opened for. Callers match an entry by its name, ignoring
 * case, and fall back to [MembershipCard]; a membership card is the only kind the app names.
 */
enum class WalletExtras {
    MembershipCard
}
