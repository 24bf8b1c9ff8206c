package app.callbacks

/** Issue #22 (gap for BlurNotifyDialogObserver): asks the main screen for the blur notice; it carries nothing. */
class BlurNotifyState
