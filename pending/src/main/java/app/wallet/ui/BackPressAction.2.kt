package app.wallet.ui

import androidx.fragment.app.FragmentActivity

object BackPressAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Going through the dispatcher lets registered back callbacks run first.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
