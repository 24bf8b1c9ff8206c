package app.callbacks

import app.referee.RefereeInsertResult

/** The main screen's referee-binding event: the [result] of binding an employee referral code. */
class TelriNexProgressBinding(@JvmField val result: RefereeInsertResult)
