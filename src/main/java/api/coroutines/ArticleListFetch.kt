/*
 * Requests one page of a category's article list, passing page and page size through unchanged.
 */
package api.coroutines

class ArticleListFetch(
    private val categoryId: Int,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() = PromotionApi.webApiService.getArticleList(categoryId, page, pageSize)
}
