/*
 * Click handler for a bottom navigation section: it stores the action's value as the selected
 * icon, navigates with the action and its optional URL, then refreshes the section on the
 * navigation view.
 */
package app.bottomnav

import android.content.Context
import android.view.View
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.views.NyBottomNavigationView

class BottomNavActionClick(
    private val sectionWrapper: CustomUISectionWrapper,
    private val navigationView: NyBottomNavigationView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // With no action, the click does nothing. commit() writes synchronously, so the selection
        // is stored before navigation starts.
        sectionWrapper.sectionBaseInfo.action?.let { action ->
            navigationView.context.getSharedPreferences(
                "BOTTOM_NAVIGATION_PREFERENCE",
                Context.MODE_PRIVATE
            ).edit().putString(
                "BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ICON",
                action.value
            ).commit()

            navigationView.getNavigator().navigate(
                action,
                sectionWrapper.sectionBaseInfo.actionMeta?.url,
                navigationView.navigationSource
            )
            navigationView.updateSection(sectionWrapper)
        }
    }
}
