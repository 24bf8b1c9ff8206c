/*
 * Fetches the member's hashed phone and passes it to analytics, but only when a tracker instance
 * exists. A null response, a code other than API0001, or a missing hash returns silently. Thrown
 * errors go to ErrorHandler only when reportErrors is true.
 */
package login.afterlogin

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerHolder
import api.ReturnCode
import app.rx.ErrorHandler

suspend fun sendVipMemberHashInfoCoroutine(reportErrors: Boolean) {
    try {
        val repo = VIPMemberHashInfoRepo()
        val getVIPMemberHashInfoResponse = repo.getVIPMemberHashInfo()

        if (getVIPMemberHashInfoResponse == null || getVIPMemberHashInfoResponse.returnCode != ReturnCode.API0001.toString()) {
            return
        }

        val phoneHashed = getVIPMemberHashInfoResponse.data?.phoneHashed
        if (phoneHashed == null) {
            return
        }

        AnalyticsTrackerHolder.get().instance?.let {
            AnalyticsTracker.setPhoneHashedIdentifier(phoneHashed)
        }
    } catch (e: Throwable) {
        if (reportErrors) {
            ErrorHandler.handleError(e)
        }
    }
}
