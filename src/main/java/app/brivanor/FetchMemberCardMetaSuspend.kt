/*
 * Emits one card-meta value, built on the IO dispatcher for memberCardId 0, into the collector it
 * extends; callers enter it with with(...).
 */
package app.brivanor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FetchMemberCardMetaSuspend {
    suspend operator fun FlowCollector<Any?>.invoke() {
        val meta = withContext(Dispatchers.IO) {
            MemberCardMetaFetch(memberCardId = 0)
        }

        emit(meta)
    }
}
