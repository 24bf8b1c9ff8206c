package app.brivanor.event

/** The member zone needs a logged-in member (BrivaNorLoginClickHandler; issue #16 gap). */
object LoginRequiredEvent
