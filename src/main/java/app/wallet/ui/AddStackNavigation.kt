package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** How a page is put on screen (AddStackNavigator's name of [NavigationMode]). */
internal typealias NavigationType = NavigationMode

/** Puts [fragment] on screen with [arguments] (AddStackNavigator's form of the top-level [navigateTo]). */
internal fun FragmentActivity.navigateTo(fragment: Fragment, arguments: Bundle, mode: NavigationType) =
    navigateTo(this, fragment, arguments, mode)
