package com.torlanix.data.model.infomodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** Parcels an info-module detail response as its JSON, which is how the API sent it. */
internal class DetailParcel<T : Parcelable>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>

    companion object {
        fun write(detail: Parcelable, dest: Parcel) = dest.writeString(Gson().toJson(detail))
    }
}
