/*
 * Posts each PagedList it gets to the holder kept under its own wrapper in the view model's
 * pagedListHolders.
 */
package listeners

import androidx.paging.PagedList
import com.torlanix.px.telremex.PxTelreMexMainViewModel
import com.torlanix.px.telremex.data.ServicePageWrapper

public data class PagedListDispatchLambda(
    private val viewModel: PxTelreMexMainViewModel,
    private val wrapper: ServicePageWrapper,
) : (PagedList<Any>) -> Unit {

    override fun invoke(t: PagedList<Any>) {
        // With no holder registered for this wrapper, the list is dropped.
        viewModel.pagedListHolders[wrapper]?.postValue(t)
    }
}
