/*
 * Carries one page's service name and service type across a Parcel, so the name is written first
 * and the enum's name second, and the creator reads them back in that same order.
 */
package com.torlanix.px.telremex.data

import android.os.Parcel
import android.os.Parcelable
import service.ServiceType

/** One page of the PX category page: a service (online shop, retail store) and its name. */
data class ServicePageWrapper(val serviceName: String, val serviceType: ServiceType) : Parcelable {
    val label: String get() = serviceName
    val tabName: String get() = serviceName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceName)
        dest.writeString(serviceType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServicePageWrapper> {
        /**
         * A missing name becomes an empty string and a missing type falls back to Normal, but a
         * type name that ServiceType lacks makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel) =
            ServicePageWrapper(source.readString().orEmpty(), ServiceType.valueOf(source.readString() ?: ServiceType.Normal.name))

        override fun newArray(size: Int) = arrayOfNulls<ServicePageWrapper>(size)
    }
}
