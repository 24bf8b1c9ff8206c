package app.brivanor

import kotlinx.coroutines.CoroutineScope

/** The member photo's delete call as a coroutine block: [deleteMemberPhotoCoroutine]. */
class ReloadBrivaNorBlock(
    private val isShowErrorHandler: Boolean,
    @Suppress("unused") private val continuation: Any?,
    private val viewModel: BrivaNorViewModelV3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteMemberPhotoCoroutine(isShowErrorHandler, viewModel)
}
