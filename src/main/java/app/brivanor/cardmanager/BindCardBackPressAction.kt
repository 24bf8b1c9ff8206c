/*
 * Adapts a one-argument callback so that calling it presses back on the fragment's hosting
 * activity.
 */
package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment

internal class BindCardBackPressAction(
    private val fragment: MemberBindCardFragment
) : Function1<Any?, Unit> {
    override fun invoke(ignored: Any?) {
        fragment.requireActivity().onBackPressed()
    }
}
