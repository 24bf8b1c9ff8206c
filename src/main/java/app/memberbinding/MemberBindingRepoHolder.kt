/*
 * Exposes the app config as repo; callers read the member id from it.
 */
package app.memberbinding

import app.config.AppConfig

class MemberBindingRepoHolder {
    val repo = AppConfig
}
