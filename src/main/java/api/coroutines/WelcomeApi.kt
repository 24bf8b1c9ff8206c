package api.coroutines

import com.torlanix.retrofit.TorlaNixApiClient

/** The welcome page's service on the shared API client, made on first use. */
object WelcomeApi {
    val service: WelcomeApiService by lazy { TorlaNixApiClient.create(WelcomeApiService::class.java) }
}
