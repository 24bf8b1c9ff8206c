/*
 * Loads retail store data using the repository context, but only when AppConfig reports retail
 * store mode; otherwise it does nothing.
 */
package welcomepage

import config.AppConfig
import app.retail.RetailStoreLoader

class RetailStoreTask(private val viewModel: WelcomePageViewModel) {

    suspend fun run() {
        if (AppConfig.isRetailStoreMode()) {
            val retailStoreLoader = RetailStoreLoader(viewModel.repo.context)
            retailStoreLoader.load()
        }
    }

}
