/*
 * Describes one declared route argument and lets it travel inside a Parcel. writeToParcel and
 * createFromParcel must keep the same order: type, module, nullable flag, default, default flag,
 * then name. The two booleans travel as ints, 1 for true and 0 for false.
 */
package com.torlanix.nineyirouter.routeargs

import android.os.Parcel
import android.os.Parcelable

/**
 * One argument declared for a route: its name, its type as written in the route table, the module
 * (resource package) that declared it, and its default.
 */
data class RouteArgument(
    val type: String,
    val module: String,
    val isNullable: Boolean,
    val defaultValue: String?,
    val hasDefaultValue: Boolean,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(module)
        parcel.writeInt(if (isNullable) 1 else 0)
        parcel.writeString(defaultValue)
        parcel.writeInt(if (hasDefaultValue) 1 else 0)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteArgument> = object : Parcelable.Creator<RouteArgument> {
            // type, module and name are read with !!, so a parcel holding null for any of them
            // throws NullPointerException. Only defaultValue may come back null.
            override fun createFromParcel(source: Parcel): RouteArgument = RouteArgument(
                type = source.readString()!!,
                module = source.readString()!!,
                isNullable = source.readInt() == 1,
                defaultValue = source.readString(),
                hasDefaultValue = source.readInt() == 1,
                name = source.readString()!!,
            )

            override fun newArray(size: Int): Array<RouteArgument?> = arrayOfNulls(size)
        }
    }
}
