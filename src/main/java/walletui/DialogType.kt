package walletui

/** How the wallet's verification dialog ended. */
enum class DialogType { Verified, Cancel }
