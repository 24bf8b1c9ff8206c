package models

/** The member zone is asked to load (BrivaNorFragmentV3.loadNetworkData, BrivaNorLoadLambda; issue #16 gap). */
object MemberZoneLoadEvent

/** The member zone is asked to refresh (pull to refresh, BrivaNorRefreshLambda; issue #16 gap). */
object MemberZoneRefreshEvent
