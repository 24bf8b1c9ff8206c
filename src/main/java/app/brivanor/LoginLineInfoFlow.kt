package app.brivanor

import api.coroutines.CoroutineApiClient
import app.shopconfig.AppConfig
import com.torlanix.data.model.login.LoginLineInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The shop's LINE channel of the given type from its login settings (LineChannelIdLaunch). */
class LoginLineInfoFlow {
    operator fun invoke(channelType: String): Flow<LoginLineInfo> =
        flow { emit(CoroutineApiClient.service().getLineOAChannelInfo(AppConfig.getShopId(), channelType)) }
}
