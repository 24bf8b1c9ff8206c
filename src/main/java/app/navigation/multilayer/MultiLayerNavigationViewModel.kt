/*
 * Holds the navigation drawer's observable state: the first and second layers, title, refresh,
 * referee and login signals, and a loading flag. refresh shows the cached first layer when its
 * selection is still one of its links. Otherwise it seeds the layer from locally built sections
 * plus the generator's items, then launches refreshCoroutine. setFirstLayer writes each new first
 * layer into SidebarCache before publishing it, so the cache and firstLayerLiveData stay in step.
 * Referee and loading fields are written by extension functions in this package, which is why
 * their backing fields are not private.
 */
package app.navigation.multilayer

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import action.BannerAction
import app.callbacks.R
import app.config.AppConfig
import module.ModuleType as SidebarModule
import app.event.SingleEvent
import app.livedata.EventGate
import app.navigation.layer.FirstLayer
import app.navigation.layer.MenuTarget
import app.navigation.layer.SecondLayer
import app.navigation.layer.SidebarItemType
import app.prefs.AnalyticsEventBuilder
import app.salepage.type.SalePageType
import app.selection.SelectionTracker
import appsettings.AppSettings
import app.sidebar.SidebarCache
import app.sidebar.SidebarRepo
import app.sidebar.entry.SidebarEntry
import kotlinx.coroutines.launch
import firstlayer.FirstLayerItem
import navdata.NavigationDestination

internal class MultiLayerNavigationViewModel(
    internal val repository: SidebarRepo,
    pxPrefs: AnalyticsEventBuilder,
    private val listGenerator: DetailState,
) : ViewModel() {

    val firstLayerLiveData = MutableLiveData<FirstLayer>()
    val secondLayerLiveData = MutableLiveData<SecondLayer>()

    val layerState = SelectionTracker()

    val bannerActionEvent = EventGate<BannerAction>()
    val messageEvent = EventGate<String>()

    val itemTypeEvent = EventGate<SidebarItemType>()

    private val _titleLiveData = MutableLiveData<String>()
    val titleView: LiveData<String> = _titleLiveData

    private val _refreshEvent = MutableLiveData<SingleEvent<Boolean>>()
    val refreshView: LiveData<SingleEvent<Boolean>> = _refreshEvent

    /**
     * Written by checkRefereeMan, which runs as an extension outside this class.
     */
    val _referee = MutableLiveData<RefereeState>()
    val refereeView: LiveData<RefereeState> = _referee

    internal val _refereeRequireLogin = MutableLiveData<Boolean>()
    val refereeRequireLoginView: LiveData<Boolean> = _refereeRequireLogin

    internal val _loginRequiredEvent = MutableLiveData<SingleEvent<Boolean>>()
    val loginRequiredView: LiveData<SingleEvent<Boolean>> = _loginRequiredEvent

    internal val _loadingState = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean> = _loadingState

    /**
     * A null link writes null, clearing the repository's shared selection.
     */
    fun selectItem(item: SidebarEntry.SidebarLink?) {
        val result = item?.item
        repository.selectedItemLiveData.value = result
    }

    /**
     * Runs in two phases: it first shows something synchronously, then starts the full refresh in
     * viewModelScope whichever branch was taken.
     */
    fun refresh(isPrepared: Boolean, isFirstFetch: Boolean) {
        val lastFirstLayer = SidebarCache.firstLayer
        // Only link entries are compared, so a null cache, a null selection or a selection no
        // longer among the links all fall through to the rebuild branch.
        if (lastFirstLayer?.items?.filterIsInstance<SidebarEntry.SidebarLink>()?.contains(lastFirstLayer.selected) == true) {
            firstLayerLiveData.value = SidebarCache.firstLayer
        } else {
            // Local sections are built with an empty category list and come first; the generator's
            // items follow them.
            val initialItems = buildList {
                addAll(buildSidebarItems(listOf()))
                addAll(listGenerator.generate(isPrepared, isFirstFetch, false))
            }
            // The fallback is applied only when nothing is displayed yet, so a layer already on
            // screen is not replaced before the refresh finishes.
            if (firstLayerLiveData.value?.items.isNullOrEmpty()) {
                setFirstLayer(initialItems, null)
            }
        }

        viewModelScope.launch { refreshCoroutine(true, isPrepared, isFirstFetch) }
    }

    /**
     * Null arguments keep the current values. For example, setFirstLayer(null, link) keeps the
     * shown items and only changes the selection. With no current layer, items default to an empty
     * list.
     */
    fun setFirstLayer(items: List<SidebarEntry>?, selected: SidebarEntry.SidebarLink?) {
        val oldFirstLayer = firstLayerLiveData
        SidebarCache.firstLayer = FirstLayer(
            items ?: oldFirstLayer.value?.items ?: listOf(),
            selected ?: oldFirstLayer.value?.selected
        )
        firstLayerLiveData.value = SidebarCache.firstLayer
    }

    /**
     * Walks AppConfig.sidebarSections in order and appends one block per recognised name;
     * unrecognised names add nothing. "Category" inserts the given list without a header. The
     * other two sections build their entries from config checks and pass through addSidebarItems,
     * so a section whose checks all fail gets no header.
     */
    private fun MultiLayerNavigationViewModel.buildSidebarItems(list: List<SidebarEntry>): ArrayList<SidebarEntry> {
        return arrayListOf<SidebarEntry>().also { items ->
            AppConfig.sidebarSections.forEach { section ->
                when(section) {
                    "Category" -> items.addAll(list)
                    "RetailStore" -> {
                        // Each entry has its own config gate, so this section holds between zero
                        // and four entries.
                        mutableListOf<SidebarEntry>().apply {
                            if (AppConfig.isModuleEnabled(SidebarModule.LocationWizard)) {
                                add(listGenerator.entryFactory.linkEntry(listGenerator.entryFactory.context.getString(R.string.sidebar_item_rewardpoint), MenuTarget.RewardPoint))
                            }
                            if (AppConfig.hasPhysicalStore()) {
                                add(listGenerator.entryFactory.linkEntry(listGenerator.entryFactory.context.getString(R.string.sidebar_item_physicalstore_info), MenuTarget.PhysicalStoreInfo))
                            }
                            if (AppConfig.isMember() && AppConfig.isBarcodeEnabled()) {
                                add(listGenerator.entryFactory.itemTypeEntry(listGenerator.entryFactory.context.getString(R.string.sidebar_item_member_barcode), SidebarItemType.MemberBarCode))
                            }
                            if (AppConfig.isEInvoiceEnabled()) {
                                add(listGenerator.entryFactory.itemTypeEntry(listGenerator.entryFactory.context.getString(R.string.sidebar_e_invoice_carrier_title), SidebarItemType.EInvoiceBarCode))
                            }
                        }.also { items.addSidebarItems(listGenerator.entryFactory.context.getString(R.string.sidebar_section_store), it) }
                    }
                    "InfoModule" -> {
                        mutableListOf<SidebarEntry>().apply {
                            val moduleSettings = AppSettings.mediaSettings
                            if (AppConfig.isModuleEnabled(SidebarModule.Article)) {
                                add(listGenerator.entryFactory.salePageEntry(SalePageType.Article))
                            }
                            if (AppConfig.isModuleEnabled(SidebarModule.Album)) {
                                add(listGenerator.entryFactory.salePageEntry(SalePageType.Album))
                            }
                            if (AppConfig.isModuleEnabled(SidebarModule.Video)) {
                                add(listGenerator.entryFactory.salePageEntry(SalePageType.Video))
                            }
                            if (AppConfig.isModuleEnabled(SidebarModule.FacebookPage)) {
                                val content = Bundle()
                                // Social-login state only chooses between the logged-in and guest
                                // fan-page targets; both entries use the same title.
                                if (AppConfig.hasSocialLogin()) {
                                    val m = AppConfig.getModuleInfo(SidebarModule.FacebookPage)
                                    content.putString("com.torlanix.extra.url",
                                        "https://www.facebook.com/${m?.id()}"
                                    )

                                    val target = MenuTarget.FacebookPageLoggedIn
                                    val title = listGenerator.entryFactory.context.getString(R.string.sidebar_item_fanpage)
                                    listGenerator.entryFactory.linkEntry(title, target).also { add(it) }
                                } else {
                                    content.putBoolean("bundle.ismodifytitle", true)
                                    val target = MenuTarget.FacebookPageGuest
                                    val title = listGenerator.entryFactory.context.getString(R.string.sidebar_item_fanpage)
                                    listGenerator.entryFactory.linkEntry(title, target).also { add(it) }
                                }
                            }
                        }.also {
                            items.addSidebarItems(listGenerator.entryFactory.context.getString(R.string.sidebar_section_recommendation), it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a header followed by the entries, or nothing when the list is empty, so a header
     * never appears above an empty section.
     */
    private fun ArrayList<SidebarEntry>.addSidebarItems(sectionKey: String, list: MutableList<SidebarEntry>)
    = if (list.isEmpty()) { /* do nothing */ } else {
        SidebarEntryFactory.sectionHeader(sectionKey).also { add(it) }
        addAll(list)
    }

    /** The entry a first-layer row's action opens. */
    val destinationLiveData = MutableLiveData<NavigationDestination>()
    /**
     * These getters return the existing objects under other names, so values posted through them
     * reach the same observers as the originals.
     */
    val eventGate: MutableLiveData<SidebarItemType> get() = itemTypeEvent
    val labelLiveData: MutableLiveData<String> get() = messageEvent
    val loadingState: MutableLiveData<Boolean> get() = _loadingState

    /**
     * Unwraps the NormalItem to its link and delegates to the SidebarLink overload above.
     */
    fun setFirstLayer(items: List<SidebarEntry>?, selected: FirstLayerItem.NormalItem) = setFirstLayer(items, selected.link)

    fun selectItem(item: FirstLayerItem.NormalItem) = selectItem(item.link)
}
