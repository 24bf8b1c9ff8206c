/*
 * Rebuilds a radio group of pay channels, each labelled with its displayName or else its
 * channelKey, and reports the tapped channel to a callback.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.paychannel

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.data.model.shoppingcart.v4.ChannelSettingDetail

/** The channels of the chosen pay type; the first starts checked, a tap hands the channel on. */
class PayChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    fun setupChannels(channels: List<ChannelSettingDetail>, onChecked: (ChannelSettingDetail) -> Unit) {
        removeAllViews()
        channels.forEachIndexed { index, channel ->
            val button = RadioButton(context)
            button.text = channel.displayName ?: channel.channelKey
            addView(button)
            // The first channel is checked without a tap, so onChecked is not called for it; the
            // caller hears only of channels the user taps.
            button.isChecked = index == 0
            button.setOnClickListener { onChecked(channel) }
        }
        // An empty list hides the whole group.
        visibility = if (channels.isEmpty()) GONE else VISIBLE
    }
}
