/*
 * Ticks once a second over a pay code's lifetime, posting resend-countdown text into the view
 * model state, and on finish clears the code, drops the pending instalment, reports CodeExpired
 * and cancels the pending job.
 */
package app.wallet.ui

import android.os.CountDownTimer
import com.garravio.sdk.wallet.PayErrorType
import com.garravio.sdk.wallet.PayOfflineViewModel

internal class ResendCountdownTimer2(val millisInFuture: Long, val repo: PayOfflineViewModel) : CountDownTimer(millisInFuture, 1000L) {
  override fun onFinish() {
    val state = (repo.stateData.value ?: repo.initialState)!!
    repo.stateLiveData.value = state.copy(payCode = "", expiresCountdownText = null, resendCountdownText = null, showResendText = false)
    repo.pendingInstalmentId = null
    repo.errorState.value = PayErrorType.CodeExpired
    repo.apply { cancelPendingJob() }
  }

  override fun onTick(millisUntilFinished: Long) {
    val state = (repo.stateData.value ?: repo.initialState)!!
    val timerPassed = millisInFuture - millisUntilFinished
    // The resend countdown is only shown once the first five seconds have passed.
    val countdownTimer = timerPassed > 5 * 1000
    when (countdownTimer) {
      true -> {
        // Whole seconds left, rounded down; e.g. 125400 ms gives 125, shown as 02:05, while 45000
        // ms shows 45.
        val countdown = (millisUntilFinished / 1000)
        val mins = countdown / 60
        val secs = countdown % 60
        repo.stateLiveData.value = state.copy(
          resendCountdownText = when {
            // Under one second left, the text is hidden though showResendText stays true.
            countdown == 0L -> null
            mins > 0L -> "%02d:%02d".format(mins, secs)
            else -> countdown.toString()
          },
          showResendText = true
        )
      }
      false -> repo.stateLiveData.value = state.copy(resendCountdownText = null, showResendText = false)
    }
  }
}
