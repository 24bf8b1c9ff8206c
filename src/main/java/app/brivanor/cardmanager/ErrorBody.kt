package app.brivanor.cardmanager

/** A refused card operation: the server's message, if any. */
class ErrorBody(val message: String? = null)
