/*
 * Creates a fresh data source on each create() call and keeps the latest one. It re-points three
 * page data holders at that source's header, loading and initial-loading properties, so observers
 * keep following whichever source is current. salePageParams is read at create time, so a new
 * value applies from the next source.
 */
package product

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.DataSource
import salepage.SalePageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.livedata2.PageDataHolder

class TelreMexDataSourceFactory(
    private val workScope: CoroutineScope,
    private val lifeCycleScope: LifecycleCoroutineScope,
    private val repo: PxTelreMexRepository,
    var salePageParams: SalePageParams,
) : DataSource.Factory<Int, TelreMexItem<*>>() {
    var dataSource: TelreMexDataSource? = null
    val headerStateLiveData = PageDataHolder<DrawableResources>()
    val loadingStateLiveData = PageDataHolder<Boolean>()
    val initialLoadingStateLiveData = PageDataHolder<Boolean>()
    override fun create(): DataSource<Int, TelreMexItem<*>> {
        return TelreMexDataSource(
            workScope, repo, salePageParams
        ).also {
            dataSource = it
            // Rebinding runs later on the lifecycle scope and reads dataSource at that point, so
            // it binds whatever source is current then.
            lifeCycleScope.launch {
                dataSource?.let {
                    headerStateLiveData.replaceSource(it.headerStateView)
                    loadingStateLiveData.replaceSource(it.loadingStateView)
                    initialLoadingStateLiveData.replaceSource(it.initialLoadingStateView)
                }
            }
        }
    }
}
