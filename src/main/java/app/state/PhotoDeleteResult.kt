package app.state

/** The member photo's delete answer (issue #16 gap): whether it was deleted. */
class PhotoDeleteResult(val success: Boolean)
