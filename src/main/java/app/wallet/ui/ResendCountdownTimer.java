/*
 * Counts down with Android's CountDownTimer and passes each remaining time, in milliseconds, to a
 * Kotlin callback. When the countdown finishes, no callback runs.
 */
package app.wallet.ui;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

public final class ResendCountdownTimer extends CountDownTimer {
    public final Function1<Long, kotlin.Unit> tickCallback;

    public ResendCountdownTimer(long millisInFuture, final long countDownInterval, Function1<? super Long, kotlin.Unit> tickCallback) {
        super(millisInFuture, countDownInterval);
        // The cast narrows the wildcard type so invoke takes a Long. It is unchecked and cannot
        // fail at run time, because generic types are erased.
        this.tickCallback = (Function1<Long, kotlin.Unit>) tickCallback;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        this.tickCallback.invoke(Long.valueOf(millisUntilFinished));
    }
}
