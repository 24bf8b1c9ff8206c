/*
 * Carries a sale page's review summary through a Parcel: writeToParcel writes the four fields and
 * CREATOR reads them back in the same order, so a change to one side needs the same change to the
 * other.
 */
package com.torlanix.product.data

import android.os.Parcel
import android.os.Parcelable

/** The sale page's review summary: whether reviews are on, the average rating, the count and the latest comments. */
class SalePageReviewPreview(
    val isEnabled: Boolean,
    val averageRating: Double,
    val count: Int,
    val comments: List<String>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag travels as an Int, 1 for true and 0 for false.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeDouble(averageRating)
        dest.writeInt(count)
        dest.writeStringList(comments)
    }

    companion object CREATOR : Parcelable.Creator<SalePageReviewPreview> {
        override fun createFromParcel(source: Parcel): SalePageReviewPreview = SalePageReviewPreview(
            source.readInt() == 1, source.readDouble(), source.readInt(), source.createStringArrayList().orEmpty()
        )

        override fun newArray(size: Int): Array<SalePageReviewPreview?> = arrayOfNulls(size)
    }
}
