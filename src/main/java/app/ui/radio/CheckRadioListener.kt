package app.ui.radio

/** A radio dialog's confirm (issue #21 gap: only the member ClickHandler uses). */
class CheckRadioListener(val confirmListener: ConfirmListener) {
    fun interface ConfirmListener {
        fun onClickConfirmButton()
    }
}
