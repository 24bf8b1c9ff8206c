/*
 * Receives the popup-ad response and decides whether the main screen should show it now. It
 * compares the stored prefs record with the ad to keep or reset the remaining daily display count.
 * It then hands the ad to brandListConfig with an Ad event. It marks popupReady and calls reload
 * on success, on the early exit and on error.
 */
package com.torlanix

import app.rx.SubscriberBase
import com.torlanix.popupad.PopupAdWrapper
import app.prefs.PopupAdPrefs
import java.util.Calendar

internal class PopupAdObserver(private val mainActivity: MainActivity) : SubscriberBase<Any?>() {

    override fun onNext(response: Any?) {
        val popupAdWrapper = response as PopupAdWrapper
        mainActivity.brandListConfig.popupReady = true
        PopupAdPrefs.getInstance(mainActivity).run {
            // The ad is considered only when no popup fragment is visible and the ad has an image
            // URL; otherwise only the reload below runs.
            if ((mainActivity.popupFragment == null || mainActivity.popupFragment?.isVisible == false) && popupAdWrapper.imageUrl.isNotEmpty() ) {
                // When the stored id matches this ad, the day's remaining count is kept unless the
                // last show was on another day; a different ad resets the count to the ad's own
                // value.
                if (updateTimestamp == popupAdWrapper.trackingId) {
                    // A stored 0 means no recorded show and becomes null, which resets the count.
                    val lastTimestamp: Long? = sharedPreferences.getLong("com.torlanix.shareprefs.popup.ad.last.show.time", 0L)
                        .let {
                            if (it == 0L) {
                                null
                            } else {
                                it
                            }
                        }
                    if (lastTimestamp != null) {
                        val todayDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        val lastDate = Calendar.getInstance().also {it.timeInMillis = lastTimestamp}.get(Calendar.DAY_OF_YEAR)

                        if (todayDate ==  lastDate) {
                            // Shown earlier today with no count left: the ad is skipped, but
                            // brandListConfig still reloads before returning.
                            if (displayFrequencyPerDay <= 0) {
                                // show ads limit
                                with (mainActivity) {
                                    with (brandListConfig) {
                                        reload()
                                    }
                                }
                                return
                            }
                        } else {
                            displayFrequencyPerDay = popupAdWrapper.displayFrequencyPerDay
                        }
                    } else {
                        displayFrequencyPerDay = popupAdWrapper.displayFrequencyPerDay
                    }
                } else {
                    displayFrequencyPerDay = popupAdWrapper.displayFrequencyPerDay
                }
                mainActivity.brandListConfig.setAdWrapper(popupAdWrapper)
                mainActivity.brandListConfig.trigger(BrandListFragmentConfig.ConfigEvent.Ad)
            }
        }
        with (mainActivity) {
            with (brandListConfig) {
                reload()
            }
        }
    }

    override fun onError(e: Throwable) {
        with (mainActivity) {
            with (brandListConfig) {
                popupReady = true
                reload()
            }
        }
    }
}
