// minimal: the lead's full class replaces this at merge
package com.torlanix.product

import android.content.Intent
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import brand.BrandTag
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import landingpage.SalePageLandingPageLinkModel
import staffboard.RelatedWork
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The product page: hosts the first and second screens of one sale page (members the first screen reads). */
class ProductPageActivity : AppCompatActivity() {
    var salePageWrapper: SalePageWrapper? = null
    var boardItems: List<RelatedWork>? = null
    var smartTagData: SalePageSmartTagData? = null
    var applicableActivities: ArrayList<ProductApplicableActivityDetailModel> = arrayListOf()
    var labelList: List<String>? = null
    var landingPageInfo: SalePageLandingPageLinkModel? = null
    var brandTags: List<BrandTag> = emptyList()

    /** The sale page's numeric id (Normal pages are opened by it). */
    var salePageId: Int = 0

    /** Whether the page is Normal (opened by [salePageId]) or Hidden (opened by [salePageKey]). */
    var salePageKind: SalePageKindDef = SalePageKindDef.Normal

    /** The sale page's code (Hidden pages are opened by it). */
    var salePageKey: String = ""

    /** The image the page's share links show in their preview. */
    var shareImageUrl: String = ""

    /** The spinner shown while a share link or calendar link is made. */
    val loadingDialog: LoadingDialogFragment = LoadingDialogFragment()

    /** The share's spinner: the page's loading dialog, which the share dismisses when done. */
    val shareSalePageDialog: LoadingDialogFragment get() = loadingDialog

    /** The Facebook share was started from this page. */
    var shareSalePageFbTriggered: Boolean = false

    /**
     * Opens the calendar app on a new event ([action], e.g. ACTION_EDIT) for the sale: the page's
     * title, [extraText] and [eventLink] as its description, and the sale's start as its begin time
     * (when the page gives one).
     */
    fun openCalendarEvent(action: String, salePageWrapper: SalePageWrapper, extraText: String, eventLink: String) {
        val intent = Intent(action).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, salePageWrapper.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, listOf(extraText, eventLink).filter { it.isNotEmpty() }.joinToString("\n"))
        salePageWrapper.sellingStartDateTime?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            } catch (e: ParseException) {
                null
            }
        }?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        startActivity(intent)
    }

    /**
     * The back-in-stock dialog subscribed or unsubscribed a SKU. The real host asks again for the
     * SKUs' alerts: `lifecycleScope.launch { BackInStockAlertCoroutine(false, viewModel,
     * salePageId.toString(), skuKey).run() }` (the coroutine waits in pending/ for its view model).
     */
    fun onBackInStockAlertFinished() {
    }
}
