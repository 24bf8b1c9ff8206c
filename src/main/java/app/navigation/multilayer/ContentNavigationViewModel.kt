package app.navigation.multilayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.EventGate
import app.navigation.layer.CustomItemContent
import app.navigation.layer.SidebarItemType
import app.sidebar.FirstVisibleSidebarStatus
import app.sidebar.SidebarCache
import kotlinx.coroutines.CoroutineScope
import models.ContentState
import models.SidebarAnalyticsInfo
import navdata.NavigationDestination
import navitem.NavigationGridItem
import navstate.NavigationState
import sidebarmenu.MenuItem2

/** A section's entries from the side menu's rows (the server's sidebar data, as the classic menu holds it). */
internal class SidebarContentRepository(private val rows: () -> List<MenuItem2>) {
    fun getChildren(id: Int): List<NavigationGridItem>? =
        NavigationState.of(rows(), id, "%s").secondLayer.map { NavigationGridItem.of(it) }.takeIf { it.isNotEmpty() }
}

/**
 * The multilayer side menu's content (second) layer: the chosen section's entries as a grid, and
 * what a tap on one of them asks for (an entry to open, a text, an event, the referee row).
 */
internal class ContentNavigationViewModel(
    internal val repository: SidebarContentRepository,
    /** Asks the server for the member's referee state (the menu's own view model does it). */
    internal val refereeProfile: suspend (Boolean) -> Unit,
) : ViewModel() {
    val contentState = MutableLiveData<ContentState>(ContentState.Loading)

    /** The scroll position to restore once, taken from the last time the menu was shown. */
    var pendingStatus: FirstVisibleSidebarStatus? = SidebarCache.contentVisibleStatus

    val analyticsLiveData = MutableLiveData<SidebarAnalyticsInfo>()
    val eventGate: MutableLiveData<SidebarItemType> = EventGate()
    val labelLiveData: MutableLiveData<String> = EventGate()
    val destinationLiveData = MutableLiveData<NavigationDestination?>()
    val refereeRequireLogin = MutableLiveData<Boolean>()
    val customItemLiveData = MutableLiveData<CustomItemContent>()
}

internal typealias MultiLayerContentViewModel = ContentNavigationViewModel

/** Launch block: the content layer's referee row asks for the member's referee state. */
internal class ContentRefereeProfileCoroutine(
    private val isFromAtMe: Boolean,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val receiver: ContentNavigationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.refereeProfile(isFromAtMe)
    }
}

/** Launch block: the first layer's referee row asks for the member's referee state. */
internal class RefereeProfileCoroutine(
    private val isFromAtMe: Boolean,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val receiver: MultiLayerNavigationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.refereeProfile(isFromAtMe)
    }
}
