package app.events

/** The member zone suggests updating the app (ShowUpdateAlertLambda; issue #16 gap). */
object SuggestUpdateEvent
