/*
 * Starts LINE login for a channel ID by building a LINE login button on the fragment and clicking
 * it in code.
 */
package app.brivanor

import app.line.LineLoginScopes
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class LineLoginButtonHandler(private val fragment: BrivaNorFragmentV3): (String) -> Unit {
    override fun invoke(lineLoginChannelId: String) {
        // An empty channel ID starts no login.
        if (lineLoginChannelId.isEmpty()) {
            return
        }
        with(fragment) {
            val button = LineLoginButton(requireContext()).apply {
                setFragment(this@with)
                setChannelId(lineLoginChannelId)
                setAuthenticationParams(
                    LineAuthenticationParams.Builder()
                        .scopes(listOf(LineLoginScopes.defaultScope))
                        .botPrompt(LineAuthenticationParams.BotPrompt.aggressive).build()
                )
                // The fragment's login delegate must already hold a value, because the !! throws
                // if that value is null.
                setLoginDelegate(lineLoginDelegate.value!!)
                // Login results go to a DetailViewModel built from the fragment and this button.
                addLoginListener(DetailViewModel(this@LineLoginButtonHandler.fragment, this))
            }
            button.performClick()
        }
    }
}
