/*
 * Holds the shared Fts service; assign it before the first call, since reading an unset lateinit
 * throws.
 */
package api.coroutines

import com.torlanix.retrofit.apiservice.FtsApiService

object FtsApiClient {
    lateinit var ftsApiService: FtsApiService
}
