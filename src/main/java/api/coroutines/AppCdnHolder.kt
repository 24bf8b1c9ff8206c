/*
 * Global slot for the CDN service; reading it before it is assigned throws.
 */
package api.coroutines

import com.torlanix.retrofit.apiservice.AppCdnService

object AppCdnHolder {
    lateinit var appCdnService: AppCdnService
}
