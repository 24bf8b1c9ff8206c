package app.events

/** Asks the member zone to show the LINE binding entry pop-up (ShowLineBindingDialogLambda). */
object LineBindingDialogEvent
