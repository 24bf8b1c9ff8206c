package app.clicklisteners

import android.view.View
import app.wallet.ui.NavigationMode
import com.garravio.sdk.wallet.ActivationFragment
import com.garravio.sdk.wallet.WelcomeFragment
import core.navigate

/** The wallet pages' clicks by type (issue #18 gap). 5: the welcome page's next step, activation. */
internal class ActionDispatchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            5 -> {
                val fragment = target as WelcomeFragment
                val phone = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[com.garravio.sdk.wallet.EnterUiState::class.java].getUser().phone
                fragment.requireActivity().navigate(ActivationFragment(), androidx.core.os.bundleOf("param1" to phone), NavigationMode.AddStack)
            }
        }
    }
}
