/*
 * Wraps the point transfer and card unbind calls as suspend function objects over a
 * CoroutineScope. Each one holds its request body and passes it to a matching top-level function.
 */
package api.coroutines

import com.torlanix.data.model.brivanor.MemberCardUnbindData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import kotlinx.coroutines.CoroutineScope

/** The point transfer call as a withContext block. */
class TransferPointContinuation(private val body: TransferPointRequestBody) : suspend (CoroutineScope) -> TransferPointData {
    /**
     * Ignores the scope and passes the body unchanged to transferPointContinuation.
     */
    override suspend fun invoke(scope: CoroutineScope): TransferPointData = transferPointContinuation(body)
}

/** The unbind call as a withContext block. */
class UnbindMemberCardContinuation(private val body: MemberCardUnbindRequestBody) : suspend (CoroutineScope) -> MemberCardUnbindData {
    /**
     * Ignores the scope and passes the body unchanged to unbindMemberCardContinuation.
     */
    override suspend fun invoke(scope: CoroutineScope): MemberCardUnbindData = unbindMemberCardContinuation(body)
}
