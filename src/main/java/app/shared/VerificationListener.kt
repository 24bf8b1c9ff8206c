package app.shared

/** For Globals: the listener Globals.instance holds; no file calls a member of it. */
interface VerificationListener
