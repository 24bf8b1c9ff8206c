/*
 * Click handler for a bottom navigation icon: it navigates with the section's action, records that
 * action's value as the selected icon, then refreshes the section on the navigation view.
 */
package app.bottomnav

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.views.NyBottomNavigationView

class BottomNavIconClick(
    private val sectionWrapper: CustomUISectionWrapper,
    private val navigationView: NyBottomNavigationView,
    private val iconView: ImageView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        sectionWrapper.sectionBaseInfo.action?.let { action ->
            navigationView.getNavigator().navigate(
                action,
                sectionWrapper.sectionBaseInfo.actionMeta?.url,
                navigationView.navigationSource
            )
            // Unlike BottomNavActionClick, the selection is written after navigation and through
            // the icon view's context. A section with no action leaves the click with no effect.
            iconView.context.getSharedPreferences(
                "BOTTOM_NAVIGATION_PREFERENCE",
                Context.MODE_PRIVATE
            ).edit().putString(
                "BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ICON",
                action.value
            ).commit()
            navigationView.updateSection(sectionWrapper)
        }
    }
}
