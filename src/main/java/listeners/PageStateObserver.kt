/*
 * On each new paged list, resets the fragment's scroll position to 0, re-enables the item
 * decoration with a zero offset, and then submits the list to the adapter.
 */
package listeners

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.torlanix.px.telremex.PxTelreMexFragment
import product.TelreMexItem

public data class PageStateObserver(val fragment: PxTelreMexFragment) : Observer<PagedList<TelreMexItem<*>>> {

    override fun onChanged(t: PagedList<TelreMexItem<*>>) {
        fragment.scrollPosition = 0
        fragment.itemDecoration.isEnabled = true
        fragment.itemDecoration.offset = 0
        fragment.adapter.submitList(t)
    }
}
