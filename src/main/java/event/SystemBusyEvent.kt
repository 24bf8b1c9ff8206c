package event

/** The member zone's "system busy" alert; [needShowSettings]: OK opens the app's settings (SystemBusyAlertLambda; issue #16 gap). */
class SystemBusyEvent(val needShowSettings: Boolean)
