/*
 * Draws one passcode keypad key from its grid index; only the biometrics or forget key gets a
 * click handler.
 */
package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A key of the passcode keypad's grid: 1-9, then the biometrics or forget entry
 * that [keyboardState] offers, 0 and backspace.
 */
@Composable
fun KeyboardButton(index: Int, keyboardState: PasscodeEntryState) {
    // Index 4 gives "5"; index 9 falls past the first three branches to the biometrics, forget or
    // empty key.
    val (label, onClick) = when {
        index < 9 -> "${index + 1}" to null
        index == 10 -> "0" to null
        index == 11 -> "⌫" to null
        // Biometrics wins when both entries are offered.
        keyboardState.hasBiometricsEntry -> "☝" to keyboardState.onBiometricsClick
        keyboardState.hasForgetEntry -> "?" to keyboardState.onForgetClick
        else -> "" to null
    }
    val modifier = Modifier.fillMaxWidth().padding(12.dp)
    // A null handler leaves the key without a clickable modifier.
    Text(label, if (onClick != null) modifier.clickable(onClick = onClick) else modifier, textAlign = TextAlign.Center)
}
