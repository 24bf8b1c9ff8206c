/*
 * Handles a tap on a first-layer item. It updates the first-layer list for the chosen item,
 * selects it, publishes its second layer, and then dispatches its action to the view model's live
 * values. Unlike the content handler, Special sets no login flag, and a null action does nothing.
 */
package com.torlanix.navigationpage.multilayer

import androidx.lifecycle.viewModelScope
import app.navigation.multilayer.MultiLayerNavigationViewModel
import app.navigation.multilayer.RefereeProfileCoroutine
import firstlayer.FirstLayerItem
import kotlinx.coroutines.launch
import models.SidebarAction
import models.SidebarActionKind

internal class SelectFirstLayerItemReference(
    private val receiver: MultiLayerNavigationViewModel,
) : Function1<FirstLayerItem.NormalItem, Unit>
{
    override fun invoke(item: FirstLayerItem.NormalItem) {
        with(receiver) {
            // Passes the current items, which are null while firstLayerLiveData holds no value.
            setFirstLayer(firstLayerLiveData.value?.items, item)
            selectItem(item)
            // Published even when the item has no action.
            secondLayerLiveData.value = item.secondLayer
            when (val action = item.action) {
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
                    // Only Referee launches a coroutine, and it turns loading on; that coroutine
                    // clears it.
                    when (action.kind) {
                        SidebarActionKind.Referee -> {
                            loadingState.value = true
                            viewModelScope.launch(block = RefereeProfileCoroutine(isFromAtMe = true, null, this))
                        }

                        else -> Unit
                    }
                }

                null -> Unit
            }
        }
    }
}
