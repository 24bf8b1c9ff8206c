package models

/** The member zone is asked to load (BrivaNorFragmentV3.loadNetworkData, BrivaNorLoadLambda). */
object MemberZoneLoadEvent

/** The member zone is asked to refresh (pull to refresh, BrivaNorRefreshLambda). */
object MemberZoneRefreshEvent
