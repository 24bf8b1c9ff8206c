package infomodule.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.salepage.type.SalePageType

class InfoModuleDetailPresenter(mRepo: InfoModuleDetailRepo) {

    val repository: InfoModuleDetailRepo = mRepo

    var view: InfoModuleDetailView? = null
    /**
     * Must be assigned before any coroutine is launched, or access throws.
     */
    lateinit var scope: CoroutineScope
    val mainDispatcher = Dispatchers.Main
    /**
     * Shared parent job, so cancelling it stops all work started under it.
     */
    val job = Job()

    /** Attaches [view] and opens the scope the loads run in (on the main thread, under [job]). */
    fun initialPresenter(view: InfoModuleDetailView) {
        this.view = view
        scope = CoroutineScope(mainDispatcher + job)
    }

    /** Detaches the view and cancels the loads still running. */
    fun clearPresenter() {
        view = null
        job.cancelChildren()
    }

    /** Loads the detail [sourceId] of [type] and hands it to the view (see fetchDataByType). */
    fun fetchInfoModuleDetail(type: SalePageType?, sourceId: Int) {
        scope.launch { fetchDataByType(type, sourceId) }
    }
}
