package event

/** The member zone's "system busy" alert; [needShowSettings]: OK opens the app's settings (SystemBusyAlertLambda). */
class SystemBusyEvent(val needShowSettings: Boolean)
