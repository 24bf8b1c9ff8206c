package listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The wallet pages' clicks by type. 2: the restricted page's "forget passcode",
 * which goes back to the wallet's start (the forget-passcode pages are not joined yet).
 */
class FragmentClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            2 -> (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
