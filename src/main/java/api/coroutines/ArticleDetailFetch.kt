/*
 * Requests one article's detail from webApiService using the stored article id.
 */
package api.coroutines

class ArticleDetailFetch(private val articleId: Int) {
    suspend fun fetch() = PromotionApi.webApiService.getArticleDetail(articleId)
}
