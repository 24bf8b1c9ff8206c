package walletui

/** How the wallet's verification dialog ended (issue #18 gap). */
enum class DialogType { Verified, Cancel }
