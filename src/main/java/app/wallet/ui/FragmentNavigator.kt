package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts a wallet page on screen: [DialogHelper.openFragment] under the name the barcode listener uses. */
object FragmentNavigator {
    @JvmStatic
    fun open(activity: FragmentActivity, fragment: Fragment, bundle: Bundle?, mode: NavigationMode, backStackName: String?, requestCode: Int) =
        DialogHelper.openFragment(activity, fragment, bundle, mode, backStackName)

    /** The same under app.dialog2.DispatchingClickListener's name (the wallet's instalment branch). */
    @JvmStatic
    fun navigate(activity: FragmentActivity, fragment: Fragment, bundle: Bundle, mode: NavigationMode) =
        DialogHelper.navigate(activity, fragment, bundle, mode)
}
