package infomodule.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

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
}
