/*
 * Lets screens navigate and ask a scaffold to create or destroy views. Every dependency is
 * nullable, so a default instance with all nulls does nothing. navigate passes the path set and
 * info to the navigator. pushView and popView publish events on the topic made of appId plus
 * ".scaffold", inside a coroutine on the Default dispatcher.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Stable
class NavigationContext(
    private val paths: Set<String>?,
    private val scope: CoroutineScope?,
    private val eventEmitter: IEventEmitter?,
    private val appId: String?,
    private val navigator: Navigator?
) {
    val navController: NavHostController?
        get() {
            return navigator?.navController
        }

    fun navigate(info: NavigationInfo) {
        // When paths is null the call is skipped, even if a navigator exists.
        paths?.let { navigator?.navigate(it, info) }
    }

    fun popView(id: String) {
        // A fresh SupervisorJob replaces the scope's job as parent, so cancelling the scope does
        // not cancel this publish; a null scope publishes nothing.
        scope?.launch(SupervisorJob() + Dispatchers.Default) {
            eventEmitter?.publish(
                "$appId.scaffold", EventPayload("DESTROY_VIEW", mapOf("id" to id))
            )
        }
    }

    fun pushView(id: String, contentId: String, tags: List<String>) {
        scope?.launch(SupervisorJob() + Dispatchers.Default) {
            eventEmitter?.publish(
                "$appId.scaffold", EventPayload(
                    "CREATE_VIEW", mapOf("id" to id, "contentId" to contentId)
                )
            )
            // Runs after CREATE_VIEW in the same coroutine, so both events for one id go out in
            // that order.
            eventEmitter?.publish(
                "$appId.scaffold", EventPayload(
                    "CREATE_BODY_DIALOGS", mapOf("id" to id, "dialogTags" to tags)
                )
            )
        }
    }
}
