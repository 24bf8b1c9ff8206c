/*
 * Checks a coupon-list response and returns its items. Items are filtered through
 * ShowFirstDownloadFilter unless the preference isShowFirstDownloadData is set. As a side effect
 * it writes the claim-all flag onto the shared WelvoNixRepo, which callers then read from the
 * repo.
 */
package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.CyteRoListResponse
import couponapi.ListCollector
import couponapi.ShowFirstDownloadFilter
import io.reactivex.Observable
import returncode.ReturnCode2

internal class CyteRoListResponseMapper(private val repo: WelvoNixRepo) : (CyteRoListResponse) -> List<CyteRoListItem> {

    override fun invoke(cyteRoListResponse: CyteRoListResponse): List<CyteRoListItem> {
        // Any return code other than API0001, including null, fails with reason UNKNOWN.
        if (ReturnCode2.API0001.toString() != cyteRoListResponse.ReturnCode) {
            throw GetCouponListException(GetCouponListException.Reason.UNKNOWN)
        }

        if (cyteRoListResponse.Data == null) {
            throw GetCouponListException(GetCouponListException.Reason.UNKNOWN)
        }

        // filter data
        val filteredData: ArrayList<CyteRoListItem> = if (repo.mPromotionSharePreferenceHelper.isShowFirstDownloadData) {
            // Returns the response's own list, not a copy.
            cyteRoListResponse.Data
        } else {
            val filteredData = ArrayList<CyteRoListItem>()

            // The chain has no scheduler, so it runs to completion on this thread before dispose
            // is called.
            Observable.fromIterable(cyteRoListResponse.Data)
                .filter(ShowFirstDownloadFilter.instance)
                .toList()
                .subscribe(ListCollector(filteredData))
                .dispose()

            filteredData
        }

        // claim all flag
        val firstItem = cyteRoListResponse.Data?.firstOrNull()
        // Reads the flag from the unfiltered first item, so the flag is still set when that item
        // was filtered out. An empty list sets it to false.
        repo.claimAllEnabled = firstItem?.IsEnableCyteRoClaimAll ?: false

        return filteredData
    }
}
