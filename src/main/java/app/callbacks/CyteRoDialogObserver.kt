/*
 * Reacts to a CyteRoEvent by choosing dialog texts, image and coupon id for its kind, writing
 * one-time flags and the stored promotion list to the helper's preferences, then showing a
 * ShopHomeDialogFragment. A new CyteRoDialogHelper is built for every event. It is then handed,
 * with the event and the chosen id, to the CyteRoDialogClickListener that handles the dialog's
 * buttons. Every preference write goes through commit, so it is stored synchronously before the
 * dialog is shown. Event kinds other than the four handled end the call once the trigger time is
 * saved.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import json.GsonProvider
import app.cytero.CyteRoDialogClickListener
import app.cytero.CyteRoDialogHelper
import app.cytero.CyteRoEvent
import app.cytero.describe
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.data.model.cytero.CyteRoShopCyteRo
import com.torlanix.data.model.cytero.CyteRoShopCyteRoList
import com.torlanix.views.ShopHomeDialogFragment
import java.util.ArrayList

/**
 * Shows the shop home coupon dialog for each CyteRoEvent and records in preferences that it was
 * shown.
 */
class CyteRoDialogObserver internal constructor(private val activity: MainActivity) : Observer<CyteRoEvent> {
    override fun onChanged(event: CyteRoEvent) {
        val helper = CyteRoDialogHelper(activity)
        // The trigger time is saved before the event kind is checked, so even events that show no
        // dialog update com.ecouponshare.last.trigger.
        val triggerTime = System.currentTimeMillis()
        val triggerEditor = helper.store.prefs.edit()
        triggerEditor.putLong("com.ecouponshare.last.trigger", triggerTime)
        triggerEditor.commit()

        // These vals get exactly one value in each handled branch, and the else branch returns, so
        // all four are set by the time the Bundle is filled.
        val bigTitle: String
        val title: String
        val subTitle: String
        val positiveText: String
        // Stays null for a DrawOut without detail, so no image key goes into the arguments then.
        var dialogImage: Int? = null
        // -1 is kept when the event carries no coupon id, and it is passed unchanged to the click
        // listener.
        var shopCyteRoId: Long = -1

        when (event) {
            is CyteRoEvent.FirstDownloadV2 -> {

                // The v2 first-download dialog has its own flag key, separate from the coupon and
                // first-download keys written below.
                val editor = helper.store.prefs.edit()
                editor.putBoolean("com.cytero.is.firstdownload.v2.dialog.showed", true)
                editor.commit()

                bigTitle = activity.getString(R.string.shop_home_cytero_first_download_v2_dialog)
                title = ""
                subTitle = activity.getString(R.string.shop_home_cytero_first_download_dialog_sub_title_v2)
                positiveText = activity.getString(R.string.shop_home_cytero_first_download_v2_dialog_login)
                dialogImage = R.drawable.info_gift
            }

            is CyteRoEvent.FirstDownloadCoupon -> {

                val editor = helper.store.prefs.edit()
                editor.putBoolean("com.cytero.is.firstdownload.dialog.showed", true)
                editor.commit()

                // With no detail the id stays at its current -1.
                val cyteRoId = event.detail?.Id ?: shopCyteRoId
                shopCyteRoId = cyteRoId

                val couponCount = event.count
                // With more than one coupon the count fills the title's format argument, for
                // example 3 becomes "3". With 0 or 1 the title describes the single detail, or is
                // empty when detail is null.
                bigTitle = if (couponCount > 1) {
                    activity.getString(R.string.shop_home_cytero_first_download_dialog_big_title_ecoupons, couponCount.toString())
                } else {
                    event.detail?.let { activity.describe(it) } ?: ""
                }
                title = activity.getString(R.string.shop_home_cytero_first_download_dialog_title_v3_coupon)
                subTitle = activity.getString(R.string.shop_home_cytero_first_download_dialog_sub_title_v2)
                positiveText = activity.getString(R.string.shop_home_dialog_right_btn)
                dialogImage = R.drawable.info_gift
            }

            is CyteRoEvent.CouponDownload -> {

                val editor = helper.store.prefs.edit()
                editor.putBoolean("com.coupon.is.firstdownload.dialog.showed", true)
                editor.commit()

                bigTitle = activity.getString(R.string.shop_home_cytero_first_download_dialog_big_title_coupon)
                title = activity.getString(R.string.shop_home_cytero_first_download_dialog_title_v3_coupon)
                subTitle = activity.getString(R.string.shop_home_cytero_first_download_dialog_sub_title_v2)
                positiveText = activity.getString(R.string.shop_home_dialog_right_btn)
                // Falls back to -1 when the event has no coupon.
                shopCyteRoId = event.coupon?.id ?: shopCyteRoId
                dialogImage = R.drawable.info_gift
            }

            is CyteRoEvent.DrawOut -> {

                val cyteRoDetail = event.detail
                if (cyteRoDetail == null) {
                    // Without a drawn coupon the dialog is still shown, with empty texts
                    title = ""
                    subTitle = ""
                    positiveText = ""
                    bigTitle = ""
                } else {
                    // Adds the drawn coupon to the stored promotion list
                    var list = helper.store.getShopCyteRoList()
                    // With no stored list, builds one holding a single CyteRoShopCyteRo with an
                    // empty CyteRoList, so the drawn coupon has a first entry to join.
                    if (list == null) {
                        list = CyteRoShopCyteRoList().apply {
                            ShopCyteRoList = ArrayList()
                        }
                        list.ShopCyteRoList?.add(CyteRoShopCyteRo().apply {
                            CyteRoList = ArrayList()
                        })
                    }
                    // The coupon always goes into the first entry's CyteRoList. If that entry or
                    // its list is null, nothing is added, but the list is still saved below.
                    list.ShopCyteRoList?.getOrNull(0)?.CyteRoList?.add(cyteRoDetail)

                    val editor = helper.store.prefs.edit()
                    // The whole list is serialized with Gson and replaces the stored promotion
                    // JSON.
                    editor.putString("com.ecouponshare.promotion", GsonProvider.gson.toJson(list))
                    editor.commit()

                    bigTitle = activity.describe(cyteRoDetail)
                    title = activity.getString(R.string.shop_home_cytero_draw_out_dialog_title)
                    subTitle = activity.getString(R.string.shop_home_cytero_draw_out_dialog_sub_title)
                    positiveText = activity.getString(R.string.shop_home_dialog_right_btn_draw_out)
                    shopCyteRoId = cyteRoDetail.Id
                    dialogImage = R.drawable.info_reward
                }
            }
            else -> return
        }

        val b = Bundle()
        // The fragment gets its texts under these argument keys. The title is stored as a
        // CharSequence and the other texts as Strings.
        ShopHomeDialogFragment().apply {
            arguments = b.also {
                it.putString("ShopHomeDialogFragment.BigTittle", bigTitle)
                it.putCharSequence("ShopHomeDialogFragment.Tittle", title)
                it.putString("ShopHomeDialogFragment.SubTittle", subTitle)
                it.putString("ShopHomeDialogFragment.PositiveText", positiveText)
                // dialogImage is a local var, so this null check smart-casts it to Int.
                if (dialogImage != null)
                    it.putInt("ShopHomeDialogFragment.IMAGE", dialogImage)
            }
            // The listener gets the same helper whose preferences were just written, together with
            // the event and the chosen coupon id.
            onBtnClickListener = CyteRoDialogClickListener(
                event,
                helper,
                shopCyteRoId
            )
        }.show(activity.supportFragmentManager, "ShopHomeDialog")
    }
}
