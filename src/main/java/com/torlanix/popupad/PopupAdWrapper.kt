package com.torlanix.popupad

import android.os.Parcel
import android.os.Parcelable

/**
 * One pop-up ad as the main screen shows it. An ad without an image (the default) has no content.
 * [trackingId] names the campaign; [displayFrequencyPerDay] is how often it may show a day.
 */
class PopupAdWrapper(
    val title: String = "",
    val summary: String = "",
    val imageUrl: String = "",
    val buttonText: String = "",
    val link: String = "",
    val priority: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val trackingId: String = "",
    val displayFrequencyPerDay: Int = 1
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(imageUrl)
        dest.writeString(buttonText)
        dest.writeString(link)
        dest.writeInt(priority)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(trackingId)
        dest.writeInt(displayFrequencyPerDay)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PopupAdWrapper> {
        override fun createFromParcel(p: Parcel) = PopupAdWrapper(
            p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readString() ?: "",
            p.readString() ?: "", p.readInt(), p.readInt(), p.readInt(), p.readString() ?: "", p.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PopupAdWrapper>(size)
    }

    /** The ad's link under the name dratera.DialogButtonClickListener uses. */
    val url: String get() = link
}
