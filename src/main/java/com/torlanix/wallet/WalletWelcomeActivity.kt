package com.torlanix.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.wallet.WalletPage
import app.wallet.WalletSdkHandler

/**
 * The shop's wallet entry (route `com.torlanix.base.router.args.WalletWelcomeActivity`): a host for [WalletSdkHandler], which checks the user and opens the wallet's home page;
 * when the wallet ends, the handler's redirect runs and this screen closes.
 */
class WalletWelcomeActivity : AppCompatActivity() {
    lateinit var handler: WalletSdkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = WalletSdkHandler(this)
        val redirect = handler.resultListener
        handler.setResultListener { result ->
            redirect(result)
            finish()
        }
        handler.observeState(this)
        if (savedInstanceState == null) handler.openPage(WalletPage.Home, false, false)
    }
}
