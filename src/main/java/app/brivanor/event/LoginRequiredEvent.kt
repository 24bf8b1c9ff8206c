package app.brivanor.event

/** The member zone needs a logged-in member (BrivaNorLoginClickHandler). */
object LoginRequiredEvent
