package walletcore

/** A card list's action (OpenInstalmentReference's form). */
enum class WalletAction { OpenInstalment }
