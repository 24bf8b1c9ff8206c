/*
 * Hosts a single child page in a FrameLayout whose view id is generated once and kept in the saved
 * state. On first creation the mode argument picks the child, which is committed at once. After a
 * restore, the child fragment manager puts the child back itself, into the container that has the
 * same id.
 */
package com.torlanix.px.selectstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap

/**
 * The retail-store choice (opened by app.tracking.TrackingManager.retailStoreSelection
 * from app.productcard.ViewClickListener's cart branch): [ARG_MODE] 1 shows the pickup map
 * ([RetailStorePickupMap]), any other the delivery address choice ([RetailStoreAddressSelectFragment]);
 * [ARG_PAGE_ACTION] is where the page goes once a store is chosen ("Back": it closes).
 */
class SelectRetailStoreFragment : Fragment() {

    /** The choices the page offers. */
    enum class StoreOption {
        Delivery,
        Pickup;

        companion object {
            @JvmStatic
            fun defaultOptions(): ArrayList<StoreOption> = arrayListOf(Delivery, Pickup)
        }
    }

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id stays the same across view recreation within one instance, and it is read back
        // from the saved state after a restore so that the restored child finds its container.
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the page again here would stack a second child over the restored one.
        if (savedInstanceState != null) return
        val page = if (arguments?.getInt(ARG_MODE) == MODE_PICKUP) RetailStorePickupMap() else RetailStoreAddressSelectFragment()
        // commitNow places the page before this method returns.
        childFragmentManager.beginTransaction().replace(view.id, page).commitNow()
    }

    companion object {
        const val ARG_MODE = "com.torlanix.px.selectstore.mode"
        const val ARG_PAGE_ACTION = "com.torlanix.px.selectstore.pageAction"
        const val ARG_OPTIONS = "com.torlanix.px.selectstore.options"
        const val MODE_PICKUP = 1
        private const val KEY_CONTAINER_ID = "com.torlanix.px.selectstore.containerId"
    }
}
