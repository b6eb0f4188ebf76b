package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.os.Parcel
import android.os.Parcelable

/** Parcelable data class used to transfer photo page data. */
data class PhotoPageData(
  /**
   * URI to photo represented by this page.
   */
  val photoUri: String,
  val photoThumbnailUri: String?,
  val reportPhotoUri: String?,
  /**
   * Display name of the user who uploaded the photo.
   */
  val userDisplayName: String?,
  val userImageUri: String?,
  val userProfileUri: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here is the wire format, and the creator must read the six strings in this same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(photoUri)
    // The nullable fields rely on writeString accepting null.
    dest.writeString(photoThumbnailUri)
    dest.writeString(reportPhotoUri)
    dest.writeString(userDisplayName)
    dest.writeString(userImageUri)
    dest.writeString(userProfileUri)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoPageData> = zzc()
  }

}
