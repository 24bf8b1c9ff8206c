/*
 * Turns a video, article or album detail response into the rows of a detail screen, plus the
 * related items as a separate list. Each fetch method loads its response on the IO dispatcher. It
 * accepts the response only when the call succeeded, the body exists, its return code maps to
 * API0001 and its message is non-null; otherwise it throws ApiErrorException. Video and article
 * fetches also download an introduction before building rows, and building rows overwrites header.
 */
package infomodule.detail

import android.os.Parcelable

import androidx.annotation.VisibleForTesting

import api.coroutines.AlbumDetailLambda
import api.coroutines.ArticleDetailFetch
import api.coroutines.FetchVideoDetailBlock

import app.salepage.type.SalePageType

import com.torlanix.base.api.AwsS3ApiClient
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

import api.ReturnCode as ReturnCode2

import jn.DetailHeader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import app.infomodule.detail.AlbumDetailItem
import app.infomodule.detail.ArticleDetailItem
import app.infomodule.detail.BasketItemEvent
import wc.DetailResult
import wc.EmptyItem
import app.infomodule.detail.VideoDetailItem

import errors.ErrorCodes

class InfoModuleDetailRepo {

    @JvmField
    var header: DetailHeader? = null

    /**
     * Builds the rows for the detail screen: the detail item first, then, only when related items
     * exist, an EmptyItem followed by one BasketItemEvent per non-null related item. As a side
     * effect it replaces header, so the last call decides it. If moduleDetail's data is null,
     * header is left as it was and an empty list is returned. If moduleDetail is not the class
     * matching type, the cast throws ClassCastException.
     */
    @VisibleForTesting
    fun buildDetailItems(moduleDetail: Parcelable, type: SalePageType?, introduction: String?): ArrayList<Any> {
        val data = ArrayList<Any>()
        // Stays empty unless a branch finds related items, so for null data the final addAll adds
        // nothing.
        var itemList: List<InfoModuleCommonDetailDataItemList?> = emptyList()
        when (type) {
            SalePageType.Video -> {
                val videoDetail = moduleDetail as InfoModuleVideoDetail
                // apply is inline, so the return inside this block leaves buildDetailItems itself.
                videoDetail.data?.apply detail@{
                    header = DetailHeader().apply {
                        this.type = type
                        // A missing id becomes 0 and a missing title an empty string, so header
                        // never holds nulls for these.
                        id = this@detail.id ?: 0
                        title = this@detail.title ?: ""
                    }
                    data += VideoDetailItem(this@detail, introduction)
                    // Without related items the list ends here, with no EmptyItem
                    if (videoDetail.data != null && videoDetail.data?.itemList.isNullOrEmpty()) {
                        // itemList is still empty here, so nothing is added; a video with no
                        // related items yields just [VideoDetailItem].
                        data.addAll(wrapDataItems(itemList))
                        return data
                    }
                    // Example: related items [a, null, b] give rows [VideoDetailItem, EmptyItem,
                    // BasketItemEvent(a), BasketItemEvent(b)].
                    itemList = this@detail.itemList ?: emptyList()
                    data.add(EmptyItem())
                }
            }
            SalePageType.Article -> {
                val articleDetail = moduleDetail as InfoModuleArticleDetail
                articleDetail.data?.apply detail@{
                    header = DetailHeader().apply {
                        this.type = type
                        id = this@detail.id ?: 0
                        title = this@detail.title ?: ""
                    }
                    data += ArticleDetailItem(this@detail, introduction)
                    // Without related items the list ends here, with no EmptyItem
                    if (articleDetail.data != null && articleDetail.data?.itemList.isNullOrEmpty()) {
                        data.addAll(wrapDataItems(itemList))
                        return data
                    }
                    itemList = this@detail.itemList ?: emptyList()
                    data.add(EmptyItem())
                }
            }
            SalePageType.Album -> {
                val albumDetail = moduleDetail as InfoModuleAlbumDetail
                albumDetail.data?.apply detail@{
                    header = DetailHeader().apply {
                        this.type = type
                        id = this@detail.id ?: 0
                        title = this@detail.title ?: ""
                    }
                    data += AlbumDetailItem(this@detail)
                    // Without related items the list ends here, with no EmptyItem
                    if (albumDetail.data != null && albumDetail.data?.itemList.isNullOrEmpty()) {
                        data.addAll(wrapDataItems(itemList))
                        return data
                    }
                    itemList = this@detail.itemList ?: emptyList()
                    data.add(EmptyItem())
                }
            }
            // With no type there is no cast to choose, so this fails before header or any row is
            // set.
            null -> throw TypeCastException()
        }
        // Reached only when data was null or related items exist, which then follow the EmptyItem.
        data.addAll(wrapDataItems(itemList))
        return data
    }

    @Throws(ApiErrorException::class)
    suspend fun fetchArticleDetail(articleId: Int): DetailResult {
        // Nothing here catches an exception from the request itself, so it reaches the caller
        // as-is rather than as ApiErrorException.
        val res: Response<InfoModuleArticleDetail> = withContext(Dispatchers.IO) { ArticleDetailFetch(articleId).fetch() }

        val data = res.body()
        // All four checks must hold; a successful HTTP response with another return code or a null
        // message still takes the error branch.
        if (res.isSuccessful && data != null
                && ReturnCode2.from(data.returnCode) == ReturnCode2.API0001 && data.message != null) {
            // A failed download gives null, so the rows are still built, only without introduction
            // text.
            val introduction = data.data?.introductionMulHtmlUrl
                    ?.let { fetchLocalizationIntroduction(it) }

            // The second list wraps the related items anew, so its BasketItemEvent objects are
            // separate from those in the rows.
            return DetailResult(
                    buildDetailItems(data, SalePageType.Article, introduction),
                    wrapDataItems(data.data?.itemList ?: emptyList()))
        } else {
            // The server's message wins; without a body or message the fallback comes from
            // ErrorCodes with "01" here, "02" for albums and "03" for videos.
            throw ApiErrorException(data?.message
                    ?: ErrorCodes.errorMessage(ErrorCodes.ErrorSource.ApiServer, "031", "01", null))
        }
    }

    @Throws(ApiErrorException::class)
    suspend fun fetchAlbumDetail(albumId: Int): DetailResult {
        // AlbumDetailLambda(albumId) is the block that withContext runs on the IO dispatcher.
        val res: Response<InfoModuleAlbumDetail> = withContext(Dispatchers.IO, AlbumDetailLambda(albumId))
        val data = res.body()
        if (res.isSuccessful && data != null
                && ReturnCode2.from(data.returnCode) == ReturnCode2.API0001 && data.message != null) {
            // No introduction is downloaded for albums, so null is passed.
            return DetailResult(
                    buildDetailItems(data, SalePageType.Album, null),
                    wrapDataItems(data.data?.itemList ?: emptyList()))
        } else {
            throw ApiErrorException(data?.message
                    ?: ErrorCodes.errorMessage(ErrorCodes.ErrorSource.ApiServer, "031", "02", null))
        }
    }

    @Throws(ApiErrorException::class)
    suspend fun fetchVideoDetail(videoId: Int): DetailResult {
        val res: Response<InfoModuleVideoDetail> = withContext(Dispatchers.IO, FetchVideoDetailBlock(videoId))
        val data = res.body()
        if (res.isSuccessful && data != null
                && ReturnCode2.from(data.returnCode) == ReturnCode2.API0001 && data.message != null) {
            val introduction = data.data?.introductionMulHtmlUrl
                    ?.let { fetchLocalizationIntroduction(it) }

            return DetailResult(
                    buildDetailItems(data, SalePageType.Video, introduction),
                    wrapDataItems(data.data?.itemList ?: emptyList()))
        } else {
            throw ApiErrorException(data?.message
                    ?: ErrorCodes.errorMessage(ErrorCodes.ErrorSource.ApiServer, "031", "03", null))
        }
    }

    /**
     * Any Exception from the download becomes null, so callers cannot tell a failed introduction
     * from an absent one.
     */
    suspend fun fetchLocalizationIntroduction(url: String): String? {
        return try {
            return AwsS3ApiClient.instance.awaitsGet(url)
        } catch (e: Exception) {
            return null
        }
    }

    companion object {

        @JvmStatic
        @VisibleForTesting
        fun wrapDataItems(itemList: List<InfoModuleCommonDetailDataItemList?>): ArrayList<BasketItemEvent> {
            // Keeps the order of itemList and skips null entries; for example [null, a] gives
            // [BasketItemEvent(a)], and an empty input gives an empty list.
            return ArrayList<BasketItemEvent>().apply {
                itemList.forEach {
                    if (it != null) add(BasketItemEvent(it))
                }
            }
        }
    }
}
