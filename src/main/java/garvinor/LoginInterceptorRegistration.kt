/*
 * Attaches the login interceptor to a route being built, configured by RouteInterceptorConfig.
 */
package garvinor

import com.torlanix.base.router.LoginInterceptor
import app.router.ActivityInfoBuilder

internal object LoginInterceptorRegistration : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.withInterceptInfo(LoginInterceptor::class, RouteInterceptorConfig)
    }
}
