/*
 * Loads S3 items through the repository, caches them in AppConfig and persists their Gson JSON in
 * preferences.
 */
package welcomepage

import config.AppConfig
import json.GsonProvider

internal class AwsS3FetchCoroutine(private val viewModel: WelcomePageViewModel) {
    suspend fun execute() {
        val itemsList = viewModel.repo.loadAwsS3Items()
        AppConfig.awsS3Items = itemsList

        val prefs = AppConfig.awsS3Preferences
        val json = GsonProvider.gson.toJson(itemsList)
        prefs.itemsJson = json
    }
}
