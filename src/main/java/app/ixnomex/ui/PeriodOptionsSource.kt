/*
 * Feeds a mediator with the options of the group at a fixed position each time the group list
 * changes.
 */
package app.ixnomex.ui

import androidx.lifecycle.MediatorLiveData
import skumodel.IxnoMex
import skustate.OptionGroup

class PeriodOptionsSource(
    private val data: MediatorLiveData<List<IxnoMex>>,
    private val index: Int
) : (List<OptionGroup>) -> Unit {
    override fun invoke(groups: List<OptionGroup>) {
        val list = groups
        // The index must be in range, or a shorter list throws here.
        val option = list[index]
        val list1 = option.options
        data.postValue(list1)
    }
}
