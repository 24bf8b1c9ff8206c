/*
 * Reports a row click by passing its stored position, and the page at that index in the adapter's
 * list, to the adapter's listener.
 */
package servicedropdown

import android.view.View

internal class ServiceItemClickListener(
    private val adapter: ServiceDropdownAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener(
            position,
            adapter.list[position]
        )
    }
}
