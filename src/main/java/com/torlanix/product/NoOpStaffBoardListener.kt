/*
 * Supplies a staff-board list listener that takes the share info list and the query data and does
 * nothing with either.
 */
package com.torlanix.product

import com.torlanix.graphql.api.staffboard.Android_getStaffBoardListQuery

private object NoOpStaffBoardListener : (List<Android_getStaffBoardListQuery.ShareInfo?>, Android_getStaffBoardListQuery.Data) -> Unit {
    override fun invoke(first: List<Android_getStaffBoardListQuery.ShareInfo?>, second: Android_getStaffBoardListQuery.Data) {
        // Both results are ignored on purpose.
    }
}
