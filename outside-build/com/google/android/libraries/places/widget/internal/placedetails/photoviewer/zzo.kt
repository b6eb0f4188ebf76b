/*
 * Rebuilds a ParcelablePhotoPageDataList by reading, in order, what
 * ParcelablePhotoPageDataList.writeToParcel wrote: a count, then that many PhotoPageData entries.
 */
package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.os.Parcel
import android.os.Parcelable

class zzo : Parcelable.Creator<ParcelablePhotoPageDataList> {
    override fun newArray(size: Int): Array<ParcelablePhotoPageDataList?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ParcelablePhotoPageDataList {
        return parcel.run {
            // The count has to be read first because it comes before the entries. For example, 3
            // leads to three PhotoPageData.CREATOR reads, and 0 gives an empty list.
            val count = readInt()
            ParcelablePhotoPageDataList(List(count) { PhotoPageData.CREATOR.createFromParcel(this) })
        }
    }
}
