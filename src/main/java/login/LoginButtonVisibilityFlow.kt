/*
 * Maps a flow of remote-config query results into LoginButtonVisibilityData. Collecting this flow
 * collects the source, wrapping the downstream collector in one that converts each value before
 * emitting it. Any null link between the query data and the login display config turns the
 * matching flag off, so a null value emits both flags false.
 */
package login

import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginButtonVisibilityFlow(
    private val source: Flow<Any?>
) : Flow<LoginButtonVisibilityData> {
    override suspend fun collect(collector: FlowCollector<LoginButtonVisibilityData>) {
        val mapCollector = LoginButtonVisibilityCollector(collector)
        source.collect(mapCollector)
    }

    private class LoginButtonVisibilityCollector(
        private val collector: FlowCollector<LoginButtonVisibilityData>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A non-null value of any other type throws ClassCastException here.
            val androidRemoteConfig = (value as Android_remoteConfig_loginButtonVisibilityQuery.Data?)
                ?.remoteConfig?.asAndroidRemoteConfig
            val loginDisplayConfig = androidRemoteConfig?.loginDisplayConfig
            val buttonData = LoginButtonVisibilityData(
                isEnableFaceBookLogin = loginDisplayConfig?.isEnableFaceBookLogin ?: false,
                isEnableLineLogin = loginDisplayConfig?.isEnableLineLogin ?: false
            )

            collector.emit(buttonData)
        }
    }
}
