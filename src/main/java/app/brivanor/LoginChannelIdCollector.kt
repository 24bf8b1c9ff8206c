/*
 * Writes each emitted login info's channel ID into viewModel.lineChannelId, using an empty string
 * when data or its ID is null.
 */
package app.brivanor

import com.torlanix.data.model.login.LoginLineInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LoginChannelIdCollector(
    private val viewModel: BrivaNorViewModelV3,
) : FlowCollector<LoginLineInfo> {

    override suspend fun emit(value: LoginLineInfo) {
        viewModel.lineChannelId.value = value.data?.loginChannelId.orEmpty()
    }
}
