/*
 * Turns the forced-logout version list in a GraphQL response into ForceLogoutVersion objects,
 * copying the message and version of each item.
 */
package app.callbacks

import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import g0.QueryResponse

object ForcedLogoutVersionMapper :
    (QueryResponse<AppForcedLogoutVersionListQuery.Data>) -> List<ForceLogoutVersion> {
    override fun invoke(it: QueryResponse<AppForcedLogoutVersionListQuery.Data>): List<ForceLogoutVersion> {
        // A null anywhere along the path gives an empty list, and a null item still becomes an
        // entry with both fields null.
        return it.data?.welcomePage?.forcedLogoutVersionList?.versionList?.map { item ->
            ForceLogoutVersion().also { mapper ->
                mapper.Message = item?.message
                mapper.Version = item?.version
            }
        } ?: ArrayList()
    }
}
