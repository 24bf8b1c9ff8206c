/*
 * Returns the content list's position to restore. This is a copy of the pending status when its
 * index fits the current row count, otherwise the top; the pending status is cleared on each call.
 */
package com.torlanix.navigationpage.multilayer

import app.navigation.multilayer.ContentNavigationViewModel
import app.sidebar.FirstVisibleSidebarStatus
import app.sidebar.SidebarCache
import models.ContentState

internal class GetContentInitStatusReference(
    private val receiver: ContentNavigationViewModel,
) : Function0<FirstVisibleSidebarStatus>
{
    override fun invoke(): FirstVisibleSidebarStatus {
        val totalItemCount = when (val state = receiver.contentState.value) {
            is ContentState.Items -> {
                state.items.size
            }

            is ContentState.Grouped -> {
                val sectionId = state.groupId
                val childCount = SidebarCache.groupMap[sectionId.toString()].takeUnless {
                    it.isNullOrEmpty()
                }?.size ?: 0
                // For example, 5 items and 3 cached children give 5 + 2 + 3 = 10 rows; with a
                // missing or empty cache entry the count stays 5.
                state.items.size + if (childCount == 0) 0 else 2 + childCount
            }

            else -> 0
        }

        return receiver.pendingStatus.let {
            // Index 0, or any pending status while the count is 0 or 1, also falls back to the
            // top, since the range 1 until the count is then empty.
            if (it != null && (it.index in 1..<totalItemCount)) {
                it.copy()
            } else {
                FirstVisibleSidebarStatus(0, 0)
            }
        }.also {
            // 恢復後立刻重置
            receiver.pendingStatus = null
        }
    }
}
