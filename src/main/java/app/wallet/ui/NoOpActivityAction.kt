/*
 * Supplies a FragmentActivity callback that does nothing, shared through one companion instance.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity

 /**
  * No-op lambda for FragmentActivity actions.
  */
class NoOpActivityAction : (FragmentActivity) -> Unit {
    override fun invoke(x : FragmentActivity) {
    }

    companion object {
        val instance = NoOpActivityAction()
    }
}
