package app.events

/** The member zone suggests updating the app (ShowUpdateAlertLambda). */
object SuggestUpdateEvent
