package api.coroutines

import com.torlanix.retrofit.TorlaNixApiClient

/** Suspend-style services on the API host (same client and host setting as [TorlaNixApiClient]). */
object CoroutineApiClient {
    @JvmStatic
    fun service(): LoginService = TorlaNixApiClient.create(LoginService::class.java)
}
