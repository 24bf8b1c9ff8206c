/*
 * Feeds recommended-product data into a CMS module. A lifecycle resume or an explicit refresh
 * launches a main-thread coroutine that asks the repo whether the source is enabled, then either
 * fetches products or builds a result carrying only the source name. Each result is parsed on the
 * IO dispatcher into a module wrapper and passed to the updateModuleData callback under the stored
 * response's moduleKey. addResponse must run before any refresh, because every path reads
 * moduleResponse.
 */
package app.cms.helper

import androidx.lifecycle.Lifecycle
import cms.CmsProductModule
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.parser.CmsRecommendProductParser
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.AnalyticsTracker
import app.cms.PageType
import app.cms.RecommendProductRepo
import app.cms.module.CmsModuleItem
import app.cms.repo.ModuleEvents
import cmssetting.ModuleSettings
import app.cms.response.ModuleResponse
import recommend.RecommendSourceType
import app.recommend.model.RecommendationResult

internal data class RecommendProductModuleDataUpdater(
    private val cmsType: PageType,
    private val moduleType: CmsModuleEnum,
    private val repo: RecommendProductRepo,
    private val provider: String,
    private val sourceId: String,
    private val qty: Int?,
    private val updateModuleData: (String, CmsModuleWrapper<CmsProductModule>) -> Unit,
) : ModuleDataUpdater, ModuleEvents.Listener {
    /**
     * Lateinit: a refresh before addResponse throws UninitializedPropertyAccessException, which
     * the catch in refreshData hands to ErrorHandler.
     */
    private lateinit var moduleResponse: ModuleResponse<*, *>
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Stays true until the first ON_RESUME, so only refreshes before that point emit a loading
     * wrapper ahead of the real data.
     */
    private var isAutoUpdate = true

    override val type: CmsModuleEnum
        get() = moduleType

    override fun onModulesLoaded(items: List<CmsModuleItem>) { }

    override fun onVisibleRangeChanged(firstVisible: Int, lastVisible: Int) { }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {

            // From now on fetch without showing the loading state first
            isAutoUpdate = false
            refreshData()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Cancels the running fetches but not the scope's own job, so refreshData can still
            // launch afterwards.
            scope.coroutineContext.cancelChildren()
        }
    }

    override fun addResponse(moduleResponse: ModuleResponse<*, *>) {
        this.moduleResponse = moduleResponse
    }

    override fun refreshData() {
        scope.launch {
            try {
                val source = RecommendSourceType.from(provider)
                if (repo.isBrilazaEnabled(source, sourceId)) {
                    fetchApi()
                } else {
                    val errorResult = RecommendationResult(copyRight = getSourceName())
                    val wrapper = getWrapperInBackground(errorResult, false, moduleResponse)
                    updateModuleData(moduleResponse.moduleKey, wrapper)
                }
            } catch (ex: Throwable) {
                ErrorHandler.handleError(ex)
            }
        }
    }

    private suspend fun fetchApi() {
        // When true, the callback fires twice per refresh: first with a loading wrapper, then with
        // the fetched data.
        if (isAutoUpdate) {
            val loadingResult = RecommendationResult(copyRight = getSourceName())
            val wrapper = getWrapperInBackground(loadingResult, true, moduleResponse)
            updateModuleData(moduleResponse.moduleKey, wrapper)
        }
        val result = repo.getRecommendProducts(
            cmsType,
            moduleType,
            RecommendSourceType.from(provider),
            sourceId,
            qty,
        )
        val wrapper = getWrapperInBackground(result, false, moduleResponse)
        updateModuleData(moduleResponse.moduleKey, wrapper)
    }

    fun getSourceName(): String {
        val sourceType = RecommendSourceType.from(provider)
        // Calls isBrilazaEnabled again, so each refresh checks it at least twice.
        val source = if (repo.isBrilazaEnabled(
                sourceType,
                sourceId,
            )
        ) RecommendSourceType.newRecommendServiceFactory(sourceType, repo.context)
            ?.recommendSource.orEmpty() else ""
        return source
    }

    private suspend fun getWrapperInBackground(
        result: RecommendationResult,
        showLoading: Boolean,
        moduleResponse: ModuleResponse<*, *>,
    ): CmsModuleWrapper<CmsProductModule> {
        // Tracking runs only when products exist. The title comes from titleConfig only if it is
        // enabled, and the cast throws if data is not ModuleSettings.
        if (result.products.isNotEmpty()) {
            val resultWithTitle = RecommendationResult(
                title = (moduleResponse.data as ModuleSettings).titleConfig
                    ?.takeIf { it.isEnabled }?.title.orEmpty(),
                products = result.products,
                tracking = result.tracking,
                copyRight = result.copyRight
            )
            AnalyticsTracker.getInstance().trackRecommendProducts(resultWithTitle)
        }
        // Parsing runs off the main thread; first() throws NoSuchElementException if the parser
        // returns an empty list.
        return withContext(Dispatchers.IO) {
            CmsRecommendProductParser(result, moduleType, showLoading).parse(moduleResponse).first()
        }
    }
}
