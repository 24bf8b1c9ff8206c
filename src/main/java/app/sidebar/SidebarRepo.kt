/*
 * Loads sidebar content from GraphQL and web APIs and hands it to callers as a state flow, through
 * listener callbacks on the main thread, or as suspend results. The listener load and the referee
 * toggle run as Rx subscriptions kept in one disposable group, which clear stops. The listener
 * path shares state with its handler classes: the per-section loaded flags and the
 * loadedCount/reportedCount pair live here and are changed by SidebarDataDispatcher and by the
 * complete and error handlers. Fetched category lists are also cached in the SidebarStatus
 * singleton, so every repo sees them.
 */
package app.sidebar

import api.coroutines.AppRefereeProfileLambda
import api.coroutines.CategoryRecommendBrandsLambda
import api.coroutines.getIsHasReferee
import api.coroutines.SidebarQueryCoroutine
import androidx.lifecycle.MutableLiveData
import api.coroutines.WebApiClient
import apolloext.ApolloMapper
import apolloext.asFlow
import app.prefs.AnalyticsEventBuilder
import app.rx.CompositeDisposableHelper
import app.shopconfig.AppConfig
import app.shopconfig.AuthManager
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.LocationRefereeSetting
import dm.map
import com.torlanix.graphql.api.sidebar.Android_getCategoryRecommendBrandQuery
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asFlowable
import com.torlanix.graphql.api.sidebar.Android_remoteConfig_getSidebarRefereeToggleQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import layouttemplate.LayoutTemplateItem
import navdata.NavigationDestination
import px.ui.RetailStoreTypeHolder
import sidebarstate.SidebarFlowState

class SidebarRepo(val pxPrefs: AnalyticsEventBuilder) {
    /**
     * Holds every subscription started by loadSidebar(listener) and getRefereeToggle, so that
     * clear can stop them together.
     */
    private val disposables = CompositeDisposableHelper()
    val sidebarState: MutableStateFlow<SidebarFlowState?> =
        MutableStateFlow(null)
    /**
     * Refers to the process-wide SidebarStatus object rather than to per-repo state.
     */
    private val sidebarStatus = SidebarStatus
    private val firstStatus = SidebarLoadStatus.of(SidebarStatus.refereeStatus)
    private val secondStatus = SidebarLoadStatus.of(SidebarStatus.promotionStatus)
    /**
     * loadedCount counts the sections SidebarDataDispatcher has seen, and reportedCount shows how
     * far the complete and error handlers have reported. onLoadFailed fires only while loadedCount
     * is ahead; for example, 6 against 0 sends one call and sets both to 6.
     */
    var loadedCount = 0
    var reportedCount = 0

    /**
     * There is one flag per section, each set by SidebarDataDispatcher when it first sees a state.
     * Nothing in this class clears them, so a second listener load on the same repo delivers no
     * sections unless they are reset elsewhere.
     */
    var categoriesLoaded = false
    var attributesLoaded = false
    var couponLoaded = false
    var activitiesLoaded = false
    var promotionsLoaded = false
    var cyteroLoaded = false

    /**
     * onStarted runs on the thread that calls loadSidebar(listener), and the other callbacks run
     * on the main thread. For the first state the order is attributes, promotions, CyteRo details,
     * coupons, activities and categories, then onFinished.
     */
    interface SidebarListener {
        fun onStarted()
        fun onCyteRoDetails(details: ArrayList<CyteRoDetail>)
        fun onActivities(activities: ArrayList<ActivityListData>)
        fun onCategories(categories: ArrayList<Category>)
        fun onPromotions(promotions: ArrayList<Promotion>)
        fun onCouponList(couponList: PhpCouponList)
        fun onAttributes(attributes: CmsSidebarInfo.Attributes)
        fun onLoadFailed()
        fun onFinished()
    }

    /** What the multilayer side menu's last chosen entry opens. */
    val selectedItemLiveData = MutableLiveData<NavigationDestination?>()

    /** The shop's referee setting, from the web API. */
    suspend fun getRefereeSetting(): LocationRefereeSetting =
        withContext(Dispatchers.IO) {
            // The request runs on Dispatchers.IO, and map converts the API response into a
            // LocationRefereeSetting.
            WebApiClient.webApiService.getLocationRefereeSetting(AppConfig.getShopId()).map()
        }

    interface BoolCallback {
        fun onResult(result: Boolean)
    }

    // Category custom list 透過 Apollo (Android_getCategoryRecommendBrandQuery) 取得，結果依 category 存入 categoryCache
    suspend fun fetchCategoryCustomList(
        category: Int,
    ): ArrayList<LayoutTemplateItem>? {
        // The category id is sent as a string inside Input.fromNullable, and the same string later
        // serves as the cache key.
        val categoryQuery = Android_getCategoryRecommendBrandQuery(
            AppConfig.getShopId(),
            Input.fromNullable(category.toString())
        )
        val response = withContext(Dispatchers.IO) {
            CategoryRecommendBrandsLambda(
                categoryQuery
            ).invoke()
        }
        // A null response, data or layoutTemplate returns null and leaves the cache untouched.
        // Otherwise entries that are null or have no title are dropped, so three entries, one null
        // and one without a title, give a one-item list.
        response?.data?.layoutTemplate?.let { layoutTemplate ->
            val result = ArrayList<LayoutTemplateItem>()
            layoutTemplate.forEach {
                val title = it?.title
                val item = if (it == null || title == null) null else
                    LayoutTemplateItem(
                        title,
                        it.picturePath?.fullUrl,
                        it.link
                    )
                if (item != null) {
                    result.add(item)
                }
            }
            // The cache entry is replaced on every fetch that has a layoutTemplate, even when the
            // resulting list is empty.
            sidebarStatus.categoryCache[category.toString()] = result
            return result
        }
        return null
    }

    internal fun loadSidebar(): SidebarStateFlow {
        // The login state, store type and channel are read once, when the query is built, so a
        // later change needs a new load.
        val isLogin = AuthManager.getInstance().isLoggedIn
        val serviceType = RetailStoreTypeHolder.getRetailStoreType()
        val channelId = pxPrefs.channelId
        val query = Android_getSidebarQuery(
            AppConfig.getShopId(),
            channelId,
            serviceType,
            true,
            true,
            true,
            true,
            isLogin,
            true,
            true
        )
        val apolloFlow = SidebarQueryCoroutine.fetch(query)
        // Apollo errors in the responses are passed to SidebarErrorHandler during mapping.
        val mappedFlow = ApolloMapper.map(
            apolloResponses = apolloFlow.asFlow(),
            errorHandler = SidebarErrorHandler
        )
        return SidebarStateFlow(SidebarMappedFlow(mappedFlow))
    }

    /**
     * Loads the sidebar (see [loadSidebar]) and hands each section to [listener] on the main
     * thread through SidebarDataDispatcher; the end of the load or a failure goes to the complete
     * and error handlers. [clear] stops it.
     */
    fun loadSidebar(listener: SidebarListener) {
        // andThen subscribes to the sidebar flow only after the action completes, so onStarted
        // always comes before any section. observeOn moves only the later section, error and
        // completion callbacks to the main thread. Each call adds one more subscription, and an
        // earlier one keeps running until clear.
        disposables.add(
            Completable.fromAction(ActionListenerAdapter(listener))
                .andThen(loadSidebar().asFlowable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Function1Consumer(SidebarDataDispatcher(this, listener)),
                    Function1Consumer(SidebarLoadErrorHandler(this, listener)),
                    { SidebarLoadCompleteHandler(this, listener).invoke(Unit) }
                )
        )
    }

    /**
     * Whether the referee entry is on, from the remote config (RefereeToggleMapper); a failed
     * request falls back to the Referee module setting (RefereeFallbackHandler).
     */
    fun getRefereeToggle(callback: BoolCallback) {
        // A response with null data becomes Data(null), which RefereeToggleMapper turns into the
        // AppConfig Referee setting, just as RefereeFallbackHandler does for a failed request.
        disposables.add(
            TorlaNixApiClient.graphQuery(Android_remoteConfig_getSidebarRefereeToggleQuery(AppConfig.getShopId()))
                .map { RefereeToggleMapper(it.data ?: Android_remoteConfig_getSidebarRefereeToggleQuery.Data(null)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Function1Consumer(BooleanCallbackAdapter(callback)),
                    Function1Consumer(RefereeFallbackHandler(callback))
                )
        )
    }

    /** Stops the running loads; the sections already delivered stay marked as loaded. */
    fun clear() {
        disposables.clear()
    }

    companion object {
        /**
         * Calls the referee profile lambda for the current shop on Dispatchers.IO and passes it
         * the coroutine scope; the result is returned untyped.
         */
        suspend fun fetchLocaleConfig(): Any? =
            withContext(Dispatchers.IO) {
                AppRefereeProfileLambda(AppConfig.getShopId()).invoke(this)
            }

        suspend fun fetchCustomList(
            isRetailStore: String,
            isLocalCurrency: Boolean,
        ) =
            withContext(Dispatchers.IO) {
                // Passes the caller's two arguments through unchanged, together with the current
                // shop id, on Dispatchers.IO.
                getIsHasReferee(AppConfig.getShopId(), isRetailStore, isLocalCurrency)
            }
    }
}
