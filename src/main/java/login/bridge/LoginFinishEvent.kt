package login.bridge

import android.app.Activity

/**
 * Posted when a login from [activity] has ended; [success] tells whether the member is logged in.
 */
class LoginFinishEvent(val activity: Activity, val success: Boolean)
