package walletcore

/** A card list's action (issue #18 gap, w18 round 28: OpenInstalmentReference's form). */
enum class WalletAction { OpenInstalment }
