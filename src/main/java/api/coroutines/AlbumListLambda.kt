/*
 * Packages an album id, page number and page size into a suspend function that requests one page
 * of the album list.
 */
package api.coroutines

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class AlbumListLambda(private val albumId: Int, private val page: Int, private val pageSize: Int) : suspend (CoroutineScope) -> Response<AlbumList> {
    override suspend operator fun invoke(scope: CoroutineScope) = WebApiClient.webApiService.getAlbumList(albumId, page, pageSize)
}
