/*
 * Runs a 30-second countdown that ticks once a second, passing the whole seconds left as text to
 * one callback and calling the other when it ends.
 */
package quanelor

import android.os.CountDownTimer

internal class VerifyCodeCountDownTimer(
    private val onFinishCallback: () -> Unit,
    private val onTickCallback: (second: String) -> Unit,
) : CountDownTimer(30 * 1000L, 1000) {
    override fun onFinish() {
        onFinishCallback.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 29500 ms left gives "29".
        val second = (millisUntilFinished / 1000L).toString()
        onTickCallback(second)
    }
}
