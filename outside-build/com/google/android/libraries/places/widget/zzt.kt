/*
 * Rebuilds a ParcelableContentList from a count followed by that many Content enum names, in the
 * order that ParcelableContentList.writeToParcel wrote them.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

class zzt : Parcelable.Creator<ParcelableContentList> {
    override fun newArray(size: Int): Array<ParcelableContentList?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ParcelableContentList {
        return parcel.run {
            val count = readInt()
            // Content.valueOf throws when a name matches no constant, and the !! throws on a null
            // string.
            ParcelableContentList(List(count) { PlaceSearchFragment.Content.valueOf(readString()!!) })
        }
    }
}
