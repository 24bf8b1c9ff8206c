package uievent

/** A toast for the member zone (ShowToastLambda). */
class ShowToastEvent(val message: String?)
