package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import config.AppConfig
import display.DisplaySettings
import event.Event

class PageStatusConsumer(
    private val fragment: MultiLayerNavigationFragment
) : (Event<*>) -> Unit {
    override fun invoke(state: Event<*>) {
        // getContentIfNotHandled marks the event as handled, so later observers see null for the
        // same event.
        val content = state.getContentIfNotHandled() as Boolean?
        // Only unhandled events update the view, and only when the feature is on
        if (content != null) {
            // The content value itself is not used; any non-null content triggers a settings
            // refresh.
            if (AppConfig.isMultiLayerNavigationEnabled()) {
                fragment.getBinding().navigationView.setSettings(DisplaySettings.current())
            }
        }
    }
}
