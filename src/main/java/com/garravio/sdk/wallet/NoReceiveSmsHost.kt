package com.garravio.sdk.wallet

// The SMS page's "no SMS received" section (written from SetDurationLambda).

/** The verify page's state as SetDurationLambda names it: its section is the "no SMS received" one. */
internal typealias NoReceiveSmsHost<Resend, Verify> = app.wallet.ui.VerifyStateHolder<Resend, Verify>
