package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a [List] of [PhotoPageData] so it can be transferred using [writeToParcel] and [CREATOR]
 */
data class ParcelablePhotoPageDataList(val photoPageData: List<PhotoPageData>) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count precedes the entries so the reading side can size the list before decoding.
    dest.writeInt(photoPageData.size)
    photoPageData.forEach {
      // Entries are written inline rather than as parcelables, so no class name is stored and the
      // reader must call PhotoPageData.CREATOR directly.
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelablePhotoPageDataList> = zzo()
  }
}
