package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.content.Context
import android.content.Intent
import androidx.annotation.StyleRes
import com.google.android.libraries.places.widget.internal.placedetails.zzb

/** Helper class to create a new intent for starting the [PlacesLightboxActivity]. */
object zzn {
    /**
     * Create a new [Intent] for starting the [PlacesLightboxActivity].
     *
     * @param context current context
     * @param startIndex current index in [ParcelablePhotoPageDataList] that the viewer should start on
     * @param pageDataList data for all photos in PlaceLightbox widget
     * @param analyticsReporter analytics reporter
     */
    @JvmStatic
    fun zza(
        context: Context,
        startIndex: Int,
        pageDataList: ParcelablePhotoPageDataList,
        @StyleRes themeStyleRes: Int,
        analyticsReporter: zzb
    ): Intent {
        // These extra keys must match the keys the activity reads back; a mismatch silently drops
        // the value.
        return Intent(context, PlacesLightboxActivity::class.java).apply {
            // The list travels as a Parcelable extra, so large photo lists add to the intent's
            // transaction size.
            putExtra("extra-photo-page-data-list", pageDataList)
            putExtra("extra-start-index", startIndex)
            putExtra("extra-theme-res-id", themeStyleRes)
            // The reporter must be Parcelable or Serializable for putExtra to accept it.
            putExtra("extra-analytics-reporter", analyticsReporter)
        }
    }
}
