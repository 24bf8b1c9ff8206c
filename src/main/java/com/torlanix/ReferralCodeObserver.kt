/*
 * Handles the referral-code response. When the response has text it shows a dialog, and it stores
 * the data on brandListConfig with an EmployeeReferralCode event. It then marks referral
 * readiness, reloads and signals referralCallback; the error path does only these last three
 * steps.
 */
package com.torlanix

import app.rx.SubscriberBase
import callback.ReferralCallback
import model.ReferralData
import dialog.ReferralDialog

internal class referralCodeObserver(private val mainActivity: MainActivity, private val referralCallback: ReferralCallback) : SubscriberBase<Any?>() {

    override fun onNext(response: Any?) {
        val referralData = response as ReferralData?
        referralData?.apply {
            // The dialog needs both title and message non-empty; the data is stored and the event
            // fired either way.
            if (this.title.isNotEmpty() && this.message.isNotEmpty()) {
                val referralTitle = this.title
                val referralMessage = this.message
                ReferralDialog(mainActivity).apply {
                    this.setTitle(referralTitle)
                    this.setMessage(referralMessage)
                    this.show()
                }
            }
            mainActivity.brandListConfig.referralReady = true
            mainActivity.brandListConfig.setReferralData(this)
            mainActivity.brandListConfig.trigger(BrandListFragmentConfig.ConfigEvent.EmployeeReferralCode)
            with (mainActivity) {
                with (brandListConfig) {
                    reload()
                }
            }
            referralCallback.complete()
        }
    }

    override fun onError(e: Throwable) {
        mainActivity.brandListConfig.run {
            referralReady = true
            reload()
        }
        referralCallback.complete()
    }
}
