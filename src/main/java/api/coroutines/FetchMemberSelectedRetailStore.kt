package api.coroutines

import com.torlanix.base.api.TorlaNixApiClientV2

/** The member's chosen retail store (blocking; call it off the main thread). */
fun fetchMemberSelectedRetailStore(memberId: Long) =
    TorlaNixApiClientV2.getApi().getMemberSelectedRetailStoreCall(app.shopconfig.AppConfig.getShopId(), memberId).execute()
