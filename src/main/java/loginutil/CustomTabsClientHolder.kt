package loginutil

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/** The login page's connection to the browser's Custom Tabs service ([client]). */
class CustomTabsClientHolder {

    val client = Connection()

    /**
     * Binds to the Custom Tabs browser and warms it up, so the shop-account auth page opens fast.
     * [close] unbinds; binding again first closes the earlier binding.
     */
    class Connection : CustomTabsServiceConnection() {
        private var context: Context? = null

        /** The connected client, null until the browser service is connected. */
        var customTabsClient: CustomTabsClient? = null
            private set

        fun bind(context: Context) {
            close()
            val packageName = CustomTabsClient.getPackageName(context, null) ?: return
            if (CustomTabsClient.bindCustomTabsService(context, packageName, this)) {
                this.context = context
            }
        }

        fun close() {
            context?.let {
                try {
                    it.unbindService(this)
                } catch (e: IllegalArgumentException) {
                    // Already unbound by the system.
                }
            }
            context = null
            customTabsClient = null
        }

        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            client.warmup(0L)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            customTabsClient = null
        }
    }
}
