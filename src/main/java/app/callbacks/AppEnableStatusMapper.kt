/*
 * Turns a GraphQL response into a ShopStatus by casting its data to the app-enable-status query
 * result and reading appState.appEnableStatus.isEnable.
 */
package app.callbacks

import app.graphql.GraphQlResponse
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.graphql.api.AppEnableStatusQuery

internal object AppEnableStatusMapper : (GraphQlResponse) -> ShopStatus {

    override fun invoke(response: GraphQlResponse): ShopStatus = ShopStatus().apply {
        val data = response.data as AppEnableStatusQuery.Data?
        val status = data?.appState?.appEnableStatus

        // A null data, appState or status at any level leaves IsEnable false.
        IsEnable = status?.isEnable ?: false
    }
}
