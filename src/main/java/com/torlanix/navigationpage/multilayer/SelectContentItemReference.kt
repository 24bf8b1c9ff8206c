/*
 * Handles a tap on a content item. It stores the analytics info, then routes the action by type to
 * the view model's matching live value. A Special action also sets refereeRequireLogin, and the
 * Referee kind launches ContentRefereeProfileCoroutine in the view model's scope.
 */
package com.torlanix.navigationpage.multilayer

import androidx.lifecycle.viewModelScope
import app.navigation.multilayer.ContentNavigationViewModel
import app.navigation.multilayer.ContentRefereeProfileCoroutine
import kotlinx.coroutines.launch
import models.SidebarAction
import models.SidebarActionKind
import models.SidebarAnalyticsInfo

internal class SelectContentItemReference(
    private val receiver: ContentNavigationViewModel,
) : Function2<SidebarAction, SidebarAnalyticsInfo, Unit>
{
    override fun invoke(action: SidebarAction, analyticsInfo: SidebarAnalyticsInfo ) {
        with(receiver) {
            // Set before the action is dispatched, for every action type.
            analyticsLiveData.value = analyticsInfo
            when (action) {
                is SidebarAction.Event -> {
                    // A fresh value comes from the event's factory on each tap.
                    eventGate.value = action.event.factory()
                }

                is SidebarAction.Label -> {
                    labelLiveData.value = action.label
                }

                is SidebarAction.Destination -> {
                    destinationLiveData.value = action.destination
                }

                is SidebarAction.Special -> {
                    // Set for every Special kind, not only Referee.
                    refereeRequireLogin.value = true
                    when (action.kind) {
                        SidebarActionKind.Referee -> {
                            viewModelScope.launch(block = ContentRefereeProfileCoroutine(isFromAtMe = true, null, this))
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
