package loading

import loginevents.FacebookLoginTracker

/** The login activity's progress mask while the after-login calls run. */
class LoadingIndicator {
    fun show() = FacebookLoginTracker.getInstance().showProgress()
    fun hide() = FacebookLoginTracker.getInstance().hideProgress()
}
