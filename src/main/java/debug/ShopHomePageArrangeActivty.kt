package debug

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cms.PageType
import app.cms.repo.CmsRepository
import app.shopconfig.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import resources.R

/**
 * The debug menu's home-page layout screen: the shop's home page modules in the order the server
 * arranges them (position, module type and key), loaded afresh each time the screen opens. A page
 * the server can't give shows its error in place of the list.
 */
class ShopHomePageArrangeActivty : AppCompatActivity() {

    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.shop_home_page_config)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        setContentView(ListView(this).also { it.adapter = adapter })
        lifecycleScope.launch {
            val rows = try {
                CmsRepository(AppConfig.getShopId()).getPageData(PageType.MainPage, null).data?.modules.orEmpty()
                    .mapIndexed { index, module -> "${index + 1}. ${module.moduleType} (${module.moduleKey.orEmpty()})" }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listOf(e.message ?: e.javaClass.simpleName)
            }
            adapter.clear()
            adapter.addAll(rows)
        }
    }
}
