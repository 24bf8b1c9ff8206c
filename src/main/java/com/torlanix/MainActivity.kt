package com.torlanix

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import api.coroutines.ShopInformationFetch
import app.shopconfig.AppConfig
import com.torlanix.activity.NyActionBarActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen: a toolbar titled with the shop's name and a container for the home page.
 */
class MainActivity : NyActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        loadShopName()
    }

    /**
     * Titles the toolbar with the shop name from the shop information. On failure the title stays
     * the app's label.
     */
    private fun loadShopName() {
        lifecycleScope.launch {
            try {
                val info = withContext(Dispatchers.IO) {
                    ShopInformationFetch(AppConfig.getShopId(), AppConfig.getShopKey()).fetch()
                }
                info.data?.shopName?.takeIf { it.isNotBlank() }?.let { supportActionBar?.title = it }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "shop information failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
