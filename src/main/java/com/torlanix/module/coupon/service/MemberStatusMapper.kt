/*
 * Returns the very list it is given. INSTANCE lets callers share one mapper.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList

/** Passes the member's coupon status list on. */
internal class MemberStatusMapper : (CyteRoMemberCyteRoStatusList) -> CyteRoMemberCyteRoStatusList? {
    /**
     * Never yields null, although the declared type allows it.
     */
    override fun invoke(list: CyteRoMemberCyteRoStatusList): CyteRoMemberCyteRoStatusList? = list

    companion object {
        val INSTANCE = MemberStatusMapper()
    }
}
