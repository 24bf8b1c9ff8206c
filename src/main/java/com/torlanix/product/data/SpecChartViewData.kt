package com.torlanix.product.data

import android.os.Parcel
import android.os.Parcelable

/** The sale page's size chart: the bar's title and the chart page it opens. */
class SpecChartViewData(val title: String, val url: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SpecChartViewData> {
        override fun createFromParcel(source: Parcel): SpecChartViewData =
            SpecChartViewData(source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<SpecChartViewData?> = arrayOfNulls(size)
    }
}
