package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import delivery.FragmentHolder

/**
 * The checkout's delivery options: hosts [ShoppingCartDeliveryOtherOptionFragment] (every delivery
 * type the server offers, the chosen one checked; a tap picks another, Done sends the choice to the
 * server and closes, so the checkout's next read shows it).
 */
class ShoppingCartDeliveryOtherOptionActivity : AppCompatActivity(), FragmentHolder {

    override val fragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ShoppingCartDeliveryOtherOptionFragment())
                .commitNow()
        }
    }
}
