package api

import com.torlanix.data.model.brivanor.UploadMemberPhotoData
import kotlinx.coroutines.CoroutineScope

/** Asks for the member photo's upload link and form fields. */
class MemberPhotoUploadUrlRequest(private val shopId: Int, private val fileType: String) : suspend (CoroutineScope) -> UploadMemberPhotoData {
    override suspend fun invoke(scope: CoroutineScope): UploadMemberPhotoData =
        api.coroutines.startUploadMemberPhotoContinuation(shopId, fileType)
}
