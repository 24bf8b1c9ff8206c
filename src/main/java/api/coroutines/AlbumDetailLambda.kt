/*
 * Wraps a fixed album id in a suspend function that fetches that album's detail.
 */
package api.coroutines

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class AlbumDetailLambda(private val albumId: Int) : suspend (CoroutineScope) -> Response<InfoModuleAlbumDetail> {
    /**
     * Returns the raw Retrofit response and does not unwrap its body.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getAlbumDetail(albumId)
}
