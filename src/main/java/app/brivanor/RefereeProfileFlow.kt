/*
 * Loads the member's referee profile on the IO dispatcher and emits one RefereeProfileResult,
 * marked as having a referee only when the call returned API0001 and carried a non-empty scan code
 * URL.
 */
package app.brivanor

import api.coroutines.AppRefereeProfileLambda
import com.torlanix.data.model.referee.LocationRefereeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import referee.RefereeProfileResult

/**
 * Emits the employee referee profile, or an empty result when no scan code URL is set.
 */
internal class RefereeProfileFlow(
    private val memberId: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val remote = withContext(Dispatchers.IO) {
            AppRefereeProfileLambda(memberId)(this)
        }
        val returnCode = remote.returnCode
        val employee = remote.data?.employeeProfile
        val scanCodeUrl = employee?.scanCodeUrl
        // Example: API0001 with a null or empty scanCodeUrl still yields hasReferee false.
        val result = if (
            returnCode == LocationRefereeSetting.ReturnCode.API0001 &&
            !scanCodeUrl.isNullOrEmpty()
        ) {
            // A missing name or code falls back to an empty string; scanCodeUrl is non-null here
            // because the condition checked it.
            RefereeProfileResult(
                refereeName = employee?.name ?: "",
                refereeEmployeeCode = employee?.code ?: "",
                qrcodeUrl = scanCodeUrl,
                hasReferee = true,
            )
        } else {
            RefereeProfileResult(hasReferee = false)
        }
        collector.emit(result)
    }
}
