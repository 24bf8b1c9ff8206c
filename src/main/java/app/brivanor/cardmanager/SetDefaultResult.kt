package app.brivanor.cardmanager

/** The default card was set (SetDefaultCardSuccessHandler); carries nothing. */
object SetDefaultResult
