package locationselect

import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import ixdevo.StoreTreeDialogHelper
import location.Location
import storetree.CityAreaManager

/**
 * A row of the store tree was picked: [location] takes its title, the store list
 * loads the stores of that city, area or overseas, and the tree closes.
 */
class LocationSelectCallback(private val host: O2OLocationListFragment, private val location: Location) : (Int, Int) -> Unit {
    override fun invoke(id: Int, type: Int) {
        val rows = CityAreaManager.getInstance().storeItems
        location.title = (rows + rows.flatMap { it.cityAreaDataAreaLists ?: emptyList() })
            .firstOrNull { it.id == id && it.type == type }?.title
        host.viewModel().select(id, type)
        host.showLocation(location)
        StoreTreeDialogHelper.dialog?.dismiss()
    }
}
