package walletui

import androidx.fragment.app.Fragment

/** The top-up confirmation's OK (from StoredValueResultHandler): back to the page before. */
class StoredValueListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
