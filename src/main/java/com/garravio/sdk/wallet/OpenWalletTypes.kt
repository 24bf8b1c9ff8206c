package com.garravio.sdk.wallet

// "Go to my wallet" (written from OpenWalletLambda).

/** The page whose "Go to my wallet" opens the wallet's home: the activation success page. */
typealias HomeFragment = ActivateSuccessFragment

/** The wallet's home: the cards page. */
typealias WalletHomeFragment = ManageFragment

/** Where the pay link the wallet was opened with comes from (null: none). */
fun interface UrlSource {
    fun url(): String?
}
