package app.errors

/** A member zone error to show. */
class ErrorState(val message: String? = null)
