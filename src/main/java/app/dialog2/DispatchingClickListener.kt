/*
 * A single click listener casts its target according to a numeric type and forwards the click.
 * Type 0 resets the phone verify input and goes back, 1 triggers the check sale page button, and 2
 * hands the view to a CategoryController. Any other value opens the instalment screen from a
 * wallet fragment.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import app.category.CategoryController
import app.wallet.ui.FragmentNavigator
import app.wallet.ui.NavigationMode
import com.garravio.sdk.wallet.InstalmentFragment
import com.garravio.sdk.wallet.WalletFragment

// type selects which kind of target the click is forwarded to
class DispatchingClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    /**
     * The target must match the type, because a mismatched pair throws ClassCastException at click
     * time.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
                fragment.inputViewModel().reset()
                fragment.navigationViewModel().onBack()
            }
            1 -> {
                val fragment = target as com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageFragment
                fragment.checkSaleViewModel().onButtonClick()
            }
            2 -> {
                val controller = target as CategoryController
                // This relies on a non-null view; a null view throws here.
                controller.handleClick(view!!)
            }
            else -> {
                val fragment = target as WalletFragment
                val act = fragment.requireActivity()
                // The screen replaces the current one and receives the trade number, a fixed label
                // and the wallet fragment's own param1.
                FragmentNavigator.navigate(act, InstalmentFragment(), Bundle().apply {
                    putString("param3", fragment.viewModel.value.getOutTradeNo())
                    putString("param2", "Instalment")
                    putString("param1", fragment.arguments?.getString("param1"))
                }, NavigationMode.Replace)
            }
        }
    }
}
