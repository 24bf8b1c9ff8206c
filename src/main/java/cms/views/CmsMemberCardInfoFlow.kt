/*
 * Builds a cold flow that, per collection, loads member card info for a shop code on the IO
 * dispatcher and emits it once.
 */
package cms.views

import api.coroutines.getCmsMemberCardMemberInfoByShopCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun getCmsMemberCardMemberInfo(shopCodeId: Int) = flow {
   val result = withContext(Dispatchers.IO) {
       getCmsMemberCardMemberInfoByShopCode(
           shopCodeId = shopCodeId
       )
   }
    emit(result)
}
