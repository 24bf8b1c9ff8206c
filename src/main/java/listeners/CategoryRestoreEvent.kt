package listeners

/** Asks the PX category page to show its saved category again ([CategoryRestoreLambda]). */
object CategoryRestoreEvent
