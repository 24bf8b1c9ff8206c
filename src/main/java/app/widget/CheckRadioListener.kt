package app.widget

/** The other branch of NotifyTabClickListener: a clear button that empties its check group. */
class CheckRadioListener(val group: Group) {
    interface Group {
        fun clearCheck(checked: Any?)
    }
}
