package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.widget.PlaceSearchFragment.Content

/**
 * Wraps a [List] of [PlaceSearchFragment.Content] so it can be transferred using [writeToParcel]
 * and [CREATOR]
 */
data class ParcelableContentList(val content: List<Content>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the creator knows how many names to read back.
        dest.writeInt(content.size)
        // Names are written rather than ordinals, so reordering enum constants keeps parcels
        // readable.
        content.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableContentList> = zzt()
    }
}
