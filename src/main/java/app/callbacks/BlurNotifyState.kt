package app.callbacks

/** For BlurNotifyDialogObserver: asks the main screen for the blur notice; it carries nothing. */
class BlurNotifyState
