package app.ui.radio

/** A radio dialog's confirm (only the member ClickHandler uses). */
class CheckRadioListener(val confirmListener: ConfirmListener) {
    fun interface ConfirmListener {
        fun onClickConfirmButton()
    }
}
