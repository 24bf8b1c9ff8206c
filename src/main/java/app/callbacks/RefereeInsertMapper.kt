/*
 * Maps a referee insert response to a RefereeInsertResult chosen by its return code. Any code
 * other than API0001 or API2001 gives null.
 */
package app.callbacks

import api.ReturnCode as ReturnCode2
import app.referee.RefereeInsertResult
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.data.model.referee.RefereeRegisterType

internal object RefereeInsertMapper : (RefereeInsert) -> RefereeInsertResult? {
    override fun invoke(response: RefereeInsert): RefereeInsertResult? = when (ReturnCode2.from(response.returnCode)) {
        // On success only the register type is kept, and it defaults to None when data is absent.
        ReturnCode2.API0001 -> RefereeInsertResult(
            isSuccess = true,
            registerType = response.data?.registerType ?: RefereeRegisterType.None,
        )

        // API2001 is a failure that carries location and name, each an empty string when missing.
        ReturnCode2.API2001 -> RefereeInsertResult(
            isSuccess = false,
            locationName = response.data?.locationName ?: "",
            name = response.data?.name ?: "",
        )

        else -> null
    }
}
