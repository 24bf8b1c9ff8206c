package uievent

/** A toast for the member zone (ShowToastLambda; issue #16 gap). */
class ShowToastEvent(val message: String?)
