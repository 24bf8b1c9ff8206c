package com.garravio.sdk.wallet

import androidx.fragment.app.DialogFragment

/** The wallet's verification step (issue #16 gap): a dialog its close listener dismisses. */
open class VerificationFragment : DialogFragment()
