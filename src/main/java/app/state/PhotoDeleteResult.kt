package app.state

/** The member photo's delete answer: whether it was deleted. */
class PhotoDeleteResult(val success: Boolean)
