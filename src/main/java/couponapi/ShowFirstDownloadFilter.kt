package couponapi

import com.torlanix.data.model.cytero.CyteRoListItem
import io.reactivex.functions.Predicate

/** Lets through the coupons that are not first-download coupons. */
class ShowFirstDownloadFilter : Predicate<CyteRoListItem> {
    override fun test(item: CyteRoListItem): Boolean = !item.IsFirstDownload

    companion object {
        @JvmField
        val instance = ShowFirstDownloadFilter()
    }
}
