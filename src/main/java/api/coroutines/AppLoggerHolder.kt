/*
 * Global slot for the logger service; reading it before it is assigned throws.
 */
package api.coroutines

import com.torlanix.retrofit.apiservice.AppLoggerService

object AppLoggerHolder {
    lateinit var appLoggerService: AppLoggerService
}
