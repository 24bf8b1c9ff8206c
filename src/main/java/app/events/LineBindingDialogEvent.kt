package app.events

/** Asks the member zone to show the LINE binding entry pop-up (issue #16 gap, ShowLineBindingDialogLambda). */
object LineBindingDialogEvent
