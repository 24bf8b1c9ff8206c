package app.callbacks

import com.torlanix.data.model.appmain.ForceLogoutVersion
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery
import g0.q_2

object ForcedLogoutVersionMapper :
    (q_2<AppForcedLogoutVersionListQuery.Data>) -> List<ForceLogoutVersion> {
    override fun invoke(it: q_2<AppForcedLogoutVersionListQuery.Data>): List<ForceLogoutVersion> {
        return it.b?.welcomePage?.forcedLogoutVersionList?.versionList?.map { item ->
            ForceLogoutVersion().also { mapper ->
                mapper.Message = item?.message
                mapper.Version = item?.version
            }
        } ?: ArrayList()
    }
}
