/*
 * Loads S3 files through the repository and writes them into an AwsS3ItemStore wrapping the
 * repository's store.
 */
package welcomepage

import config.AwsS3ItemStore

internal class AwsS3StoreCoroutine(private val viewModel: WelcomePageViewModel) {
    suspend fun execute() {
        val itemsList = viewModel.repo.loadAwsS3Files()
        val store = AwsS3ItemStore(preferences = viewModel.repo.store)
        store.awsS3Items = itemsList
    }
}
