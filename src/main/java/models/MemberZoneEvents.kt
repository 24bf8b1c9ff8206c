package models

import app.uistate.RegisterResult

// The member zone's events.
/** The zone's calls started ([isLoading] true) or ended. */
class LoadingEvent(val isLoading: Boolean) : RegisterResult()

/** The zone's calls failed. */
class ErrorEvent(val isError: Boolean)

/** The open-card (v2) present status the zone keeps. */
class OpenCardV2Status(val isPresent: Boolean = false)
