package app.errors

/** A member zone error to show (issue #16 gap). */
class ErrorState(val message: String? = null)
