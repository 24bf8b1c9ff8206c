package api.coroutines

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/** Fetches one info-module video as a suspend block on a CoroutineScope; the raw Response is returned. */
internal class FetchVideoDetailBlock(private val videoId: Int) : suspend (CoroutineScope) -> Response<InfoModuleVideoDetail> {
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getVideoDetail(videoId)
}
