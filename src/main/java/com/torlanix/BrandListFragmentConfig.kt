package com.torlanix

import com.torlanix.popupad.PopupAdWrapper
import model.ReferralData

/**
 * The main screen's start-up pop-ups. A check (the pop-up ad) marks its step ready and [trigger]s
 * the pop-up it found; [reload] hands the triggered pop-ups to [onEvent] in [ConfigEvent] order.
 */
class BrandListFragmentConfig(private val onEvent: (ConfigEvent) -> Unit) {

    /** The pop-ups a check can ask for. */
    enum class ConfigEvent { Ad, EmployeeReferralCode, MelraBex, TelriNex }

    var popupReady = false

    /** The referral check has finished (with or without a message). */
    var referralReady = false

    /** The VIP display settings check has finished (with or without settings). */
    var vipReady = false

    /** The referral message the check found. */
    var referralData: ReferralData? = null
        private set

    /** The ad the [ConfigEvent.Ad] pop-up shows. */
    var adWrapper: PopupAdWrapper? = null
        private set

    private val pending = sortedSetOf<ConfigEvent>()

    fun setAdWrapper(wrapper: PopupAdWrapper) {
        adWrapper = wrapper
    }

    fun setReferralData(data: ReferralData) {
        referralData = data
    }

    fun trigger(event: ConfigEvent) {
        pending.add(event)
    }

    fun reload() {
        val events = pending.toList()
        pending.clear()
        events.forEach(onEvent)
    }
}
