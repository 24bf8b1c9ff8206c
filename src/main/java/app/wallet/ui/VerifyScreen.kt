/*
 * Draws the SMS verification page from two state holders and keeps no state of its own. The code
 * field and its error come from the VerifyCodeFieldState, and the resend line from the
 * NoReceiveSMSSectionState. Taps go back through their callbacks: the button calls verify, and the
 * resend line calls resendVerification.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The SMS verification page: where the code went, the code field, its error, the
 * verify button and the resend countdown.
 */
@Composable
internal fun VerifyScreen(
    color: Int,
    minorColor: Int,
    payCode: String,
    settings: Int,
    state: VerifyCodeFieldState,
    sharedState: NoReceiveSMSSectionState,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("SMS code sent to $payCode")
        // Each keystroke goes out through onVerifyCodeChange and shows only once it comes back as
        // verifyCode.
        BasicTextField(
            value = state.verifyCode,
            onValueChange = state.onVerifyCodeChange,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        )
        // No error type shows nothing, Incorrect shows "Incorrect code", and any other type shows
        // "Invalid code".
        state.errorCodeMessageType?.let { Text(if (it == ActivationFragment.Incorrect) "Incorrect code" else "Invalid code", color = Color(minorColor)) }
        Text(
            "Verify",
            color = Color.White,
            modifier = Modifier.fillMaxWidth().background(Color(color)).clickable { state.verify() }.padding(12.dp),
        )
        // A null resendCountdown falls back to settings; a countdown of "42" reads "Resend (42)".
        Text(
            "Resend (${sharedState.resendCountdown ?: settings})",
            modifier = Modifier.clickable { sharedState.resendVerification() }.padding(vertical = 12.dp),
        )
    }
}
