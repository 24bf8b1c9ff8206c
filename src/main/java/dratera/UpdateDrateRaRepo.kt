/*
 * Fetches and updates the member's carrier code with api calls run on Dispatchers.IO. Each API0001
 * response caches the code in memberHelper. Both calls share mode, and each casts its response to
 * a fixed root type, so another response type throws ClassCastException.
 */
package dratera

import api.coroutines.CarrierCodeFetch
import api.CarrierCodeUpdate
import com.torlanix.data.model.brivanor.GetCarrierCodeRoot
import com.torlanix.data.model.brivanor.InsertOrUpdateCarrierCodeRoot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import member.MemberHelper
import returncode.ReturnCode2

class UpdateDrateRaRepo(
    val mode: Int,
    val memberHelper: MemberHelper
) {
    suspend fun getCarrierCode(): String {
        // errorMsg holds the returned carrier code; any return code but API0001 leaves it empty.
        var errorMsg = ""

        val carrierResult = withContext(Dispatchers.IO) {
            CarrierCodeFetch(mode).fetch()
        } as GetCarrierCodeRoot

        when (carrierResult.returnCode) {
            ReturnCode2.API0001.toString() -> {
                // A null carrierCode in an API0001 response is stored and returned as "".
                errorMsg = carrierResult.data.carrierCode ?: ""
                memberHelper.setCarrierCode(errorMsg)
            }
            else -> {}
        }

        return errorMsg
    }

    suspend fun updateCarrierCode(carrierCode: String): UpdateCarrierCodeWrapper {
        val updateResult = withContext(Dispatchers.IO) {
            CarrierCodeUpdate(mode, carrierCode).fetch()
        } as InsertOrUpdateCarrierCodeRoot

        val data: UpdateCarrierCodeWrapper
        when (updateResult.returnCode) {
            ReturnCode2.API0001.toString() -> {
                memberHelper.setCarrierCode(carrierCode)
                data = UpdateCarrierCodeWrapper(true, "")
            }
            // API0002 and every other code give the same failure wrapper, with the server message
            // or "".
            ReturnCode2.API0002.toString() -> {
                data = UpdateCarrierCodeWrapper(false, updateResult.message ?: "")
            }
            else -> {
                data = UpdateCarrierCodeWrapper(false, updateResult.message ?: "")
            }
        }
        return data
    }
}
