package com.garravio.sdk.wallet

import androidx.fragment.app.DialogFragment

/** The wallet's one-action dialog: its button runs [onAction], then closes (barcode MultiClickListener). */
class ActionDialog : DialogFragment() {
    var onAction: (() -> Unit)? = null
}
