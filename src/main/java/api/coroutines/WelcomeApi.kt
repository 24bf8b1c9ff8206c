package api.coroutines

import com.torlanix.retrofit.TorlaNixApiClient

/** The welcome page's service on the shared API client, on the current host setting (so a changed host takes effect at the next start). */
object WelcomeApi {
    val service: WelcomeApiService get() = TorlaNixApiClient.create(WelcomeApiService::class.java)
}
