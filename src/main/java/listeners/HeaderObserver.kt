/*
 * Shows the fragment's empty view on true and hides and resets it on false, choosing a title that
 * depends on the retail-store state.
 */
package listeners

import android.view.View
import androidx.lifecycle.Observer
import app.prefs.AnalyticsEventBuilder
import app.shopconfig.AppConfig
import com.torlanix.px.telremex.PxTelreMexFragment
import com.torlanix.R as CoreR
import px.ui.RetailStoreTypeHolder
import com.torlanix.R
import service.ServiceType

public data class HeaderObserver(val fragment: PxTelreMexFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.emptyView.visibility = View.VISIBLE
            fragment.emptyView.setEmptyImage(CoreR.drawable.no_item)
            // The not-supported title is used only when retail store is enabled, the current type
            // is RetailStore, and the builder reports it unsupported. Every other case gets the
            // generic title.
            val title = if (AppConfig.isRetailStoreEnabled && RetailStoreTypeHolder.getRetailStoreType() == ServiceType.RetailStore) {
                if (!AnalyticsEventBuilder.getInstance(fragment.binding.root.context).isRetailStoreSupported()) {
                    R.string.empty_salepage_retail_store_not_support_title
                } else {
                    R.string.empty_salepage_title
                }
            } else {
                R.string.empty_salepage_title
            }
            fragment.emptyView.setTitle(title)
            fragment.emptyView.visibility = View.VISIBLE
        } else {
            fragment.emptyView.visibility = View.GONE
            // On hide, reset is called; the image and title are set again on each show.
            fragment.emptyView.reset()
        }
    }
}
