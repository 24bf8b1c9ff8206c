package melrabex

/** Shows a screen's dialog. */
fun interface DialogShower {
    fun show()
}
