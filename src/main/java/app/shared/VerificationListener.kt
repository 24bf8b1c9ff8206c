package app.shared

/** Issue #22 (gap for Globals): the listener Globals.instance holds; no file calls a member of it. */
interface VerificationListener
