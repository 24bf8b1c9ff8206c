/*
 * Fills a PaymentExpandableView from one bank installment option. It picks the icon by pay type
 * and interest, reformats prices in the display name, and shows either a single bank or a bank
 * count, setting whether the row expands. It then looks up the display setting that matches the
 * pay type and shows a promotion only while its end time is still in the future.
 */
package app.paymentui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.torlanix.data.model.salepagev2info.BankListWrapper
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import e8.PaymentType
import app.price.format.ReplacePriceFunction
import app.callbacks.DrawableRes2
import app.callbacks.StringRes2
import lu.RegexReplacer
import app.util.StringUtils

class BankInstallmentView(context: Context) : PaymentExpandableView(context) {

    fun bindBankList(
        bankListWrapper: BankListWrapper,
        pay: List<ShopPayTypeDisplaySettingDetail>
    ) {
        // The CathayPay value is compared ignoring case, and that pay type always gets the
        // credit-card icon whatever hasInterest says.
        if (lu.StringUtils.equals(
                PaymentType.CathayPay.getValue(),
                bankListWrapper.payType,
                true
            )
        ) {
            icon.setImageResource(
                DrawableRes2.icon_delivery_creditcard
            )
        } else {
            if (bankListWrapper.hasInterest) {
                icon.setImageResource(DrawableRes2.icon_delivery_staging)
            } else {
                icon.setImageResource(DrawableRes2.icon_delivery_zeropercent)
            }
        }

        var titleText = ""
        if (!TextUtils.isEmpty(bankListWrapper.displayName)) {
            try {
                // Rewrites amounts prefixed by NT$, RM or HK$ with ReplacePriceFunction; if it
                // throws, the title stays empty rather than showing the raw name.
                titleText = RegexReplacer("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                    .replace(
                        (bankListWrapper.displayName)!!,
                        ReplacePriceFunction
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        title.setText(titleText)

        // An empty bank list matches neither branch, so the description visibility and expandable
        // state keep their earlier values.
        if (bankListWrapper.bankList.size == 1) {
            descriptionText.setVisibility(View.VISIBLE)
            descriptionText.setText(bankListWrapper.bankList[0])
            setIsExpandable(false)
        } else if (bankListWrapper.bankList.size > 1) {
            descriptionText.setVisibility(View.VISIBLE)
            descriptionText.setText(
                context.getString(
                    StringRes2.salepage_paymentmethod_installment_bank_count,
                    bankListWrapper.bankList.size.toString()
                )
            )
            setIsExpandable(true)
        }

        expandableContent.setText(StringUtils.join(bankListWrapper.bankList))


        // The first setting whose payTypeDef equals the pay type, ignoring case, wins, and later
        // duplicates are skipped.
        var hitItem: ShopPayTypeDisplaySettingDetail? = null
        for (item in pay) {
            if (lu.StringUtils.equals(
                    bankListWrapper.payType,
                    item.payTypeDef,
                    true
                )
            ) {
                hitItem = item
                break
            }
        }

        // An end time equal to the current millisecond already counts as expired.
        if (hitItem == null || hitItem.displayEndDateTime.timeLong <= System.currentTimeMillis()) {
            hidePromotion()
        } else {
            val displayText = hitItem.displayText

            showPromotion(hitItem.colorCode, hitItem.linkUrl, displayText)
        }
    }
}
