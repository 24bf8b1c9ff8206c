package com.torlanix.nineyirouter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * What a route hands on to the route opened from it: the parent's key and the extras it passes
 * down.
 */
data class ParentRouteTransInfo(
    val parentKey: String,
    val bundle: Bundle,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentKey)
        parcel.writeBundle(bundle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentRouteTransInfo> = object : Parcelable.Creator<ParentRouteTransInfo> {
            override fun createFromParcel(source: Parcel): ParentRouteTransInfo = ParentRouteTransInfo(
                source.readString()!!,
                source.readBundle(ParentRouteTransInfo::class.java.classLoader) ?: Bundle(),
            )

            override fun newArray(size: Int): Array<ParentRouteTransInfo?> = arrayOfNulls(size)
        }
    }
}
