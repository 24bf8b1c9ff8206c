/*
 * Builds the navigation sidebar's menu list and publishes it through LiveData. reload assembles
 * the fixed entries into menuList in the order given by AppConfig.moduleOrder, then publishes that
 * same list object through _menuItems. loadSidebar resets state, calls reload, and then starts
 * sidebarRepo loading; the listener's callbacks splice categories, custom links and activity
 * groups into that list in place, and may badge the coupon entry. insertIndex is the shared
 * anchor: reload records it where the "Category" module sits, activity insertions push it down,
 * and the category and custom-link blocks are inserted at it. The listener assumes reload has
 * already run and that onAttributes arrives before onCategories or onFinished.
 */
package app.navigation.multilayer

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ReturnCode
import appsettings.AppSettings
import category.CategoryCache
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.sidebar.SideBarActivity
import app.callbacks.AppContextHolder
import app.callbacks.LoginConfig
import core.R
import coupon.CouponChecker
import app.cytero.CyteRoPreferences
import event.Event
import invitecode.InviteCodeSharedPrefs
import com.torlanix.invitecode.InviteCodeFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import media.MediaType
import menu.AboutMenuItem
import menu.CategoryMenuItem
import menu.ChildMenuItem
import menu.CrmMenuItem
import menu.CustomLinkMenuItem
import menu.EmptyMessageMenuItem
import menu.FragmentMenuItem
import menu.LinkMenuItem
import menu.MediaMenuItem
import menu.MenuItem
import menu.ReferralMenuItem
import menu.SectionHeaderMenuItem
import menu.ShareMenuItem
import menu.SpacerMenuItem
import menu.SwitchCurrencyMenuItem
import menu.SwitchLangMenuItem
import menu.TitleMenuItem
import menu.TopMenuItem
import menu.WebFragmentMenuItem
import module.ModuleConfig
import module.ModuleType
import app.prefs.AnalyticsEventBuilder
import app.prefs.PreferencesWrapper
import promotion.PromotionHelper
import app.rx.ErrorHandler
import service.ServiceType
import app.shopconfig.AppConfig
import shopconfig.Region
import shortlink.ShortLinkRequest
import shortlink.ShortLinkService
import app.sidebar.SidebarPositionStatus
import app.sidebar.SidebarRepo
import app.sidebar.SidebarStatus
import px.ui.RetailStoreTypeHolder

/**
 * The repository supplies the sidebar data through apisListener. The other three dependencies are
 * preference holders: promotionSPHelper holds the coupon first-download flag, prefs holds the CRM
 * code, and pxPrefs holds the physical-store flag.
 */
class NavigationPageViewModel(
    private val sidebarRepo: SidebarRepo,
    private val promotionSPHelper: CyteRoPreferences,
    private val prefs: PreferencesWrapper,
    private val pxPrefs: AnalyticsEventBuilder
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _refereeInfo = MutableLiveData<IsHasRefereeInfo>()
    val refereeInfo: LiveData<IsHasRefereeInfo>
        get() = _refereeInfo

    private val _sidebarReady = MutableLiveData<Boolean>()
    val sidebarReady: LiveData<Boolean> get() = _sidebarReady

    private val _shortLinkLoading = MutableLiveData<Boolean>()
    val shortLinkLoading: LiveData<Boolean> get() = _shortLinkLoading

    private val _couponEvent = MutableLiveData<Event<Boolean>>()
    val couponEvent: LiveData<Event<Boolean>> get() = _couponEvent

    private val _firstLoad = MutableLiveData<Event<Boolean>>()
    val firstLoad: LiveData<Event<Boolean>> get() = _firstLoad

    private val _shortLink = MutableLiveData<String>()
    val shortLink: LiveData<String> get() = _shortLink

    private val _resetEvent = MutableLiveData<Event<Boolean>>()
    val resetEvent: LiveData<Event<Boolean>> get() = _resetEvent

    /**
     * After reload, this holds the very same list instance as menuList. Listener insertions and
     * expandItem therefore change the published list directly, without setting a new value.
     */
    private val _menuItems = MutableLiveData<MutableList<MenuItem>>()

    /**
     * This is exposed as MutableLiveData rather than LiveData, so callers can also replace or
     * mutate the list.
     */
    val menuItems: MutableLiveData<MutableList<MenuItem>>
        get() = _menuItems

    private val _couponDownloadEvent = MutableLiveData<Event<Boolean>>()
    val couponDownloadEvent: LiveData<Event<Boolean>> get() = _couponDownloadEvent

    /**
     * This is the working list that reload fills and the listener callbacks insert into. reload
     * starts it with TopMenuItem at position 0, which is why activity groups are inserted at
     * position 1.
     */
    private val menuList: MutableList<MenuItem> = mutableListOf()
    /**
     * This is the position where the category block and, when no categories arrive, the
     * custom-link block are inserted. reload sets it to the list size when it reaches the
     * "Category" module, and onActivities increases it for each item it inserts above that point.
     */
    private var insertIndex = 0
    /**
     * This defaults to true, so categories still show when the CMS attributes carry no category
     * switch. loadSidebar restores it before each load.
     */
    private var categoryMenuOn = true
    private var customLinkListSwitchOn = false
    /**
     * onFinished reads this flag to decide whether the custom links still need placing at
     * insertIndex.
     */
    private var categoriesArrived = false

    private val activityMenuState = ActivityMenuState()
    private val promotionHelper = PromotionHelper()
    /**
     * This is lateinit and is only set in onAttributes, so insertCustomLink throws if it runs
     * before any attributes have arrived.
     */
    private lateinit var cmsSidebarInfoAttr: CmsSidebarInfo.Attributes

    private val apisListener = object : SidebarRepo.SidebarListener {

        override fun onStarted() {
            // Posts a one-shot event each time a sidebar load begins.
            _couponDownloadEvent.value = Event(true)
        }

        override fun onAttributes(cmsSidebarInfoAttr: CmsSidebarInfo.Attributes) {
            this@NavigationPageViewModel.cmsSidebarInfoAttr = cmsSidebarInfoAttr

            // Each switch falls back when the CMS omits it: custom links default to off, while
            // categories and activities default to on.
            customLinkListSwitchOn = cmsSidebarInfoAttr.customLinkListMenuSwitch?.isTurnOn ?: false

            categoryMenuOn = cmsSidebarInfoAttr.categoryMenuSwitch?.isTurnOn ?: true

            activityMenuState.enabled = cmsSidebarInfoAttr.activityMenuSwitch?.isTurnOn ?: true
            activityMenuState.title = cmsSidebarInfoAttr.activityMenu?.title
            activityMenuState.caption = cmsSidebarInfoAttr.activityMenu?.caption
        }

        override fun onCategories(shopCategoryList: ArrayList<Category>) {
            categoriesArrived = true
            // The entries are rebuilt inside the shared CategoryCache singleton's list, so other
            // readers of that cache see this replacement too.
            val categories = CategoryCache.getInstance().categoryItems

            categories.clear()

            shopCategoryList.forEach {
                val menuItem = CategoryMenuItem(it)
                // The promotion helper decorates each category item using whatever promotions it
                // currently holds.
                promotionHelper.decorate(menuItem)
                categories.add(menuItem)
            }

            // For example, with insertIndex 4 and three categories, a spacer goes to 4 and the
            // categories to 5–7, leaving index at 8. With no categories, the spacer goes to 4 and
            // the message to 5, leaving index at 6.
            var index = insertIndex

            if (categoryMenuOn) {
                menuList.add(index, SpacerMenuItem())
                if (categories.isEmpty()) {
                    // The retail-store message is shown only when retail store is enabled, the
                    // current store type is RetailStore, and the physical-store flag in pxPrefs is
                    // false. Otherwise the generic empty message is used.
                    val emptyView = EmptyMessageMenuItem(
                        if (AppConfig.isRetailStoreEnabled &&
                            RetailStoreTypeHolder.getRetailStoreType() == ServiceType.RetailStore &&
                            !pxPrefs.isPhysicalStoreShown
                        ) {
                            R.string.sidebar_category_list_retail_store_not_support_message
                        } else {
                            R.string.sidebar_category_list_empty_message
                        }
                    )
                    menuList.add(index + 1, emptyView)
                    index += 2
                } else {
                    menuList.addAll(index + 1, categories)
                    index += 1 + categories.size
                }
            }

            if (customLinkListSwitchOn) {
                // Custom links follow directly after the category block. When the category menu is
                // off, index is still insertIndex, so they take the block's place.
                insertCustomLink(index)
            }
        }

        override fun onFinished() {
            // Custom links go where the category block would start, when no categories arrived
            if (!categoriesArrived && customLinkListSwitchOn) {
                insertCustomLink(insertIndex)
            }
        }

        override fun onActivities(activityListDatas: ArrayList<ActivityListData>) {
            // The group is built only when the activity switch is on and the list is non-empty.
            // Each activity becomes a fragment entry that carries its activityId in the bundle.
            if (activityMenuState.enabled && activityListDatas.size > 0) {
                val menuGroup = SideBarActivity(activityMenuState.title)
                activityListDatas.forEach {
                    val bundle = Bundle().apply {
                        putInt("activityId", it.activityId)
                    }

                    menuGroup.nextList?.add(
                        FragmentMenuItem(
                            it.activityName,
                            com.torlanix.activity.ActivityDetailActivity::class.java.name,
                            bundle
                        )
                    )
                }

                // add MenuItems for SideBarActivity to menuList
                val caption = activityMenuState.caption
                // Position 1 sits just below the TopMenuItem. insertIndex is raised for each
                // insertion so that the category anchor keeps pointing at the same entry.
                menuList.add(1, menuGroup)
                insertIndex += 1

                if (!caption.isNullOrEmpty()) {
                    val captionMenuItem = SectionHeaderMenuItem(caption)
                    // The caption is inserted at 1 after the group, so it ends up above the group.
                    // With insertIndex 3, both insertions leave insertIndex at 5.
                    menuList.add(1, captionMenuItem)
                    insertIndex += 1
                }
            }
        }

        override fun onPromotions(promotionList: ArrayList<Promotion>) {
            // The promotions are stored in the helper; onCategories later uses them to decorate
            // category items.
            promotionHelper.handlePromotions(promotionList)
        }

        override fun onCouponList(couponList: PhpCouponList) {
            val items = couponList.feed

            //Coupon new icon
            val sp = promotionSPHelper.preferences

            // The badge logic runs only while this first-download flag is false. Once the flag is
            // true, coupon lists are ignored.
            if (!sp.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                // Check if there is any coupon have already downloaded but unused.
                AppSettings.instance().sync()
                val couponChecker = CouponChecker
                val firstItem = couponChecker.findDownloadableCoupon(items)

                if (firstItem != null) {
                    val coupon = firstItem.coupon
                    // The method stops here when the first downloadable coupon is disabled or its
                    // count_limit is at or below its usage_limit. For example, a coupon with
                    // count_limit 5 and usage_limit 5 sets no badge.
                    if (!coupon.isEnabled || coupon.count_limit <= coupon.usage_limit) {
                        return
                    }
                }

                if (firstItem != null && firstItem.coupon.count_limit > 0 && couponChecker.isEligible(
                        firstItem
                    )
                ) {
                    // We're still need badge to show that there are coupons unused.
                    val menuItem = _menuItems
                    // The coupon entry is found by its navigate name. indexOfFirst gives -1 when
                    // the entry is missing or the list is null, and then no badge is set.
                    val index = menuItem.value?.indexOfFirst {
                        "CouponListDestinationStore" == it.navigateName
                    } ?: -1

                    if (index != -1) {
                        // The badge is written onto the existing item without posting a new list
                        // value.
                        menuItem.value?.get(index)?.badge = "N"
                    }
                }
            }
        }

        override fun onCyteRoDetails(cyteroList: ArrayList<CyteRoDetail>) {
        }

        override fun onLoadFailed() {
            // A failed load posts the same coupon event that loadSidebar sends at the start of
            // each load.
            _couponEvent.value = Event(true)
        }
    }

    private fun insertCustomLink(index : Int) {
        // Nothing is inserted, not even the header, when the custom link menu or its first-level
        // list is null or empty.
        cmsSidebarInfoAttr.customLinkListMenu?.let { customLink ->
            if (!customLink.customSideBarFirstLevel.isNullOrEmpty()) {
                // The header goes at index and each link goes right after the previous one. For
                // example, index 8 with two links gives the header at 8 and the links at 9 and 10.
                var indexCount = index

                menuList.add(
                    indexCount,
                    SectionHeaderMenuItem(customLink.title.text)
                )

                customLink.customSideBarFirstLevel?.forEach {
                    ++indexCount

                    val customMenuItem = CustomLinkMenuItem(it)

                    menuList.add(indexCount, customMenuItem)
                }
            }
        }
    }

    /**
     * This holds the activity switch, title and caption from onAttributes until onActivities
     * builds the group. Its defaults match the attribute fallbacks.
     */
    private data class ActivityMenuState(
        var enabled: Boolean = true,
        var title: String? = null,
        var caption: String? = null
    )

    /**
     * The referee info is fetched in viewModelScope with the stored guid and the toggle value. The
     * result is published only when its return code equals API0001.
     */
    fun checkRefereeMan(isUpdateToggle: Boolean) {
        viewModelScope.launch {
            try {
                val guid = LoginConfig().getString("com.torlanix.app.guid")
                val refereeInfo = SidebarRepo.fetchCustomList(guid, isUpdateToggle)

                if (ReturnCode.API0001.toString() == refereeInfo.returnCode) {
                    _refereeInfo.value = refereeInfo
                }

            } catch (ex: CancellationException) {
                // Rethrowing keeps coroutine cancellation working, because the Throwable handler
                // below would otherwise swallow it.
                throw ex
            } catch (ex: Throwable) {
                ErrorHandler.handleError(ex)
            }
        }
    }

    /**
     * This sets LiveData values directly, so it has to be called from a coroutine running on the
     * main thread. The loading flag brackets the service call.
     */
    suspend fun createShortLink(longUrl: String?) {
        _shortLinkLoading.value = true
        val request = ShortLinkRequest(longUrl)
        val shortLink = ShortLinkService.getShortLink(request)
        _shortLink.value = shortLink
        _shortLinkLoading.value = false
    }

    private fun loadSidebarData() {
        // The sidebar load and the referee toggle request start together. The toggle result is
        // forwarded to checkRefereeMan, which starts its own coroutine.
        sidebarRepo.loadSidebar(apisListener)
        sidebarRepo.getRefereeToggle(object : SidebarRepo.BoolCallback {
            override fun onResult(isTurnOn: Boolean) {
                checkRefereeMan(isTurnOn)
            }
        })
    }

    fun reload(availableLang: Boolean, availableCurrency: Boolean) {
        // The published list is the same object as menuList, so both lines clear one list.
        _menuItems.value?.clear()
        menuList.clear()

        menuList.add(TopMenuItem())

        // Module names that are not listed below are skipped. "Category" adds no entries itself
        // and only records where categories will later be spliced in.
        AppConfig.moduleOrder.value.forEach {
            when (it) {
                "Category" -> {
                    insertIndex = menuList.size
                }

                "RetailStore" -> {
                    // The header is added last at the position saved here, so it lands above the
                    // entries added after it. If no entry was added, return@forEach moves on to
                    // the next module and no header is added.
                    val index = menuList.size
                    var empty = true
                    if (AppConfig.isModuleEnabled(ModuleType.LocationWizard)) {
                        val bundle = Bundle()
                        bundle.putInt(
                            "rewardpointFragment.tab.key",
                            0
                        )
                        menuList.add(
                            FragmentMenuItem(
                                R.string.sidebar_item_rewardpoint,
                                "com.torlanix.reward.RewardPointListFragment",
                                bundle
                            )
                        )
                        empty = false
                    }
                    if (AppConfig.isPhysicalStoreEnabled) {
                        menuList.add(
                            FragmentMenuItem(
                                R.string.sidebar_item_physicalstore_info,
                                "com.torlanix.o2oshop.newlocation.O2OLocationListFragment",
                                Bundle()
                            )
                        )
                        empty = false
                    }

                    if (AppConfig.isRewardPointEnabled && AppConfig.isO2OEnabled) {
                        val menuItem = ReferralMenuItem(Bundle())
                        menuList.add(menuItem)
                        empty = false
                    }

                    // The share entry is added in the Tw region whenever showShareBadge is on,
                    // even when no other store entries exist. The section header then still
                    // follows.
                    if (AppConfig.regionCode
                            .let { Region.fromCode(it) } == Region.Tw &&
                        AppConfig.showShareBadge.value
                    ) {
                        val menuItem = ShareMenuItem(Bundle())
                        menuList.add(menuItem)
                    } else if (empty) {
                        return@forEach
                    }

                    menuList.add(
                        index,
                        SectionHeaderMenuItem(R.string.sidebar_section_store)
                    )
                }

                "InfoModule" -> {
                    // This uses the same pattern as the store section: the header is added at the
                    // saved index only when at least one entry was added.
                    val index = menuList.size
                    val mediaSettings = AppSettings.mediaSettings
                    var empty = true
                    if (AppConfig.isModuleEnabled(ModuleType.Article)) {
                        menuList.add(MediaMenuItem(MediaType.Article))
                        empty = false
                    }
                    if (AppConfig.isModuleEnabled(ModuleType.Album)) {
                        menuList.add(MediaMenuItem(MediaType.Album))
                        empty = false
                    }
                    if (AppConfig.isModuleEnabled(ModuleType.Video)) {
                        menuList.add(MediaMenuItem(MediaType.Video))
                        empty = false
                    }
                    if (AppConfig.isModuleEnabled(ModuleType.FacebookPage)) {
                        val bundle = Bundle()
                        val menuItem: WebFragmentMenuItem
                        // When the fan page is shown as a web page, it opens a Facebook URL built
                        // from the module's pageId. Otherwise the native fan page fragment is
                        // used, with a flag set in its bundle.
                        if (AppConfig.useFanPageWeb()) {
                            val moduleConfig: ModuleConfig? =
                                AppConfig.getModuleConfig(ModuleType.FacebookPage)
                            val link =
                                "https://www.facebook.com/" + moduleConfig?.pageId
                            bundle.putString("com.torlanix.extra.url", link)
                            menuItem = WebFragmentMenuItem(
                                "com.torlanix.web.FanPageWebFragment",
                                bundle
                            )
                        } else {
                            bundle.putBoolean("bundle.ismodifytitle", true)
                            menuItem = WebFragmentMenuItem(
                                "com.torlanix.fanpage.FanPageFragment",
                                bundle
                            )
                        }
                        menuList.add(menuItem)
                    } else if (empty) {
                        return@forEach
                    }

                    menuList.add(index, SectionHeaderMenuItem(R.string.sidebar_section_recommendation))
                }
            }
        }

        // The coupon centre (the badge above looks this entry up by its navigate name).
        menuList.add(FragmentMenuItem(R.string.sidebar_item_coupon, "CouponListDestinationStore", Bundle()))

        val inviteCodePrefs = InviteCodeSharedPrefs(AppContextHolder.getApplication())
        // The invite-code section and its entry appear only when the stored invite-code preference
        // is enabled.
        if (inviteCodePrefs.mgoEnabledPref) {
            menuList.add(
                SectionHeaderMenuItem(R.string.invite_code_sidebar_entrance_section_title)
            )
            val menuItem =
                FragmentMenuItem(
                    R.string.invite_code_sidebar_entrance_item_title,
                    InviteCodeFragment::class.java.name,
                    Bundle()
                )
            menuList.add(menuItem)
        }

        menuList.add(
            SectionHeaderMenuItem(
                R.string.sidebar_section_about
            )
        )
        val aboutMenuItem = AboutMenuItem(Bundle())
        menuList.add(aboutMenuItem)
        menuList.add(
            FragmentMenuItem(
                R.string.sidebar_badges_qrcode,
                "ShareWithBadge",
                Bundle()
            )
        )
        // Wording version 2 selects the shop-info title string. Any other value keeps the about-us
        // title.
        val wordingId: Int = if (AppConfig.wordingVersion == 2) {
            R.string.sidebar_shop_info_wording_v2
        } else {
            R.string.sidebar_item_aboutus
        }

        menuList.add(
            FragmentMenuItem(
                wordingId,
                "com.torlanix.shopinformation.ShopInformationTabFragment",
                Bundle()
            )
        )
        val onlineCrm = prefs.getString("com.torlanix.shop.onlineCRMCode", null)
        // The CRM entry is added only when a non-empty online CRM code is stored.
        if (!onlineCrm.isNullOrEmpty()) {
            val menuItem = CrmMenuItem()
            menuList.add(menuItem)
        }
        menuList.add(
            FragmentMenuItem(R.string.sidebar_item_settings, "com.torlanix.settings.SettingsFragment", Bundle())
        )
        if (availableLang) {
            val menuItem = SwitchLangMenuItem("com.torlanix.switchlang.SwitchLangFragment")
            menuList.add(menuItem)
        }
        if (availableCurrency) {
            val menuItem = SwitchCurrencyMenuItem("com.torlanix.switchCurrency.SwitchCurrencyFragment")
            menuList.add(menuItem)
        }

        // The list is published here. Later insertions by the listener and by expandItem change
        // this same list without setting a new value.
        _menuItems.value = menuList
    }

    fun expandItem(
        position: Int,
        menuType: Int,
        childList: List<MenuItem>
    ) {
        // Children are added only when the item's expend flag is false; a null list makes the
        // check false. Out-of-range positions still throw from get. Because the flag is set to
        // true, repeated calls do not add the children twice.
        if (_menuItems.value?.get(position)?.expend == false) {
            _menuItems.value?.get(position)?.expend = true
            // The children go consecutively right after the parent. For example, position 5 with
            // three children places them at 6, 7 and 8.
            var i = position + 1
            // The menu type decides which child item wraps each entry
            childList.forEach { childMenuItem ->
                when (menuType) {
                    10 -> {
                        _menuItems.value?.add(
                            i++,
                            ChildMenuItem(childMenuItem, 0)
                        )
                    }

                    18 -> {
                        _menuItems.value?.add(i++, LinkMenuItem(childMenuItem))
                    }

                    19 -> {
                        _menuItems.value?.add(i++, TitleMenuItem(childMenuItem))
                    }

                    else -> {
                        _menuItems.value?.add(i++, ChildMenuItem(childMenuItem))
                    }
                }
            }
        }
    }

    /**
     * The order matters: reload must record insertIndex before loadSidebarData starts the
     * callbacks that insert at it. The flags are restored to their field defaults so that switches
     * from the previous load do not carry over.
     */
    fun loadSidebar(availableLang: Boolean, availableCurrency: Boolean) {
        clearSidebarCache()
        _couponEvent.value = Event(true)
        sidebarRepo.clear()
        menuList.clear()
        categoryMenuOn = true
        customLinkListSwitchOn = false
        categoriesArrived = false
        insertIndex = 0
        reload(availableLang, availableCurrency)
        loadSidebarData()
    }

    private fun clearSidebarCache() {
        // Which status object is reset depends on whether the sidebar is enabled. A reset event is
        // posted in either case.
        if (AppConfig.isSidebarEnabled) {
            SidebarStatus
        } else {
            SidebarPositionStatus
        }.reset()
        _resetEvent.value = Event(true)
    }

}
