package app.navigation.layer

import android.os.Bundle
import navdata.NavigationDestination

/**
 * The screens the side menu's fixed entries open, by the route key or class name the classic side
 * menu (NavigationPageViewModel) opens them with.
 */
enum class MenuTarget(private val navigateName: String) {
    RewardPoint("com.torlanix.reward.RewardPointListFragment"),
    PhysicalStoreInfo("com.torlanix.o2oshop.newlocation.O2OLocationListFragment"),
    FacebookPageLoggedIn("com.torlanix.web.FanPageWebFragment"),
    FacebookPageGuest("com.torlanix.fanpage.FanPageFragment");

    /** What an entry of this target opens (a fresh argument bundle each time). */
    fun destination(): NavigationDestination = NavigationDestination(navigateName, Bundle())
}
