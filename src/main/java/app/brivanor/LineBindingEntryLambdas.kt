package app.brivanor

import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

// The LINE binding entry pop-up's buttons (issue #16 gaps, ShowLineBindingDialogLambda).

/** "Bind": the consent, then the LINE sign-in (LineBindingFlow). */
class LineBindingConfirmLambda(private val fragment: BrivaNorFragmentV3, private val dialog: LineBindingEntryDialogFragment) : () -> Unit {
    override fun invoke() {
        LineBindingFlow(fragment).showConsent()
    }
}

/** The close icon: the pop-up closes itself; nothing else follows. */
class LineBindingCancelLambda(private val dialog: LineBindingEntryDialogFragment) : () -> Unit {
    override fun invoke() {
    }
}
