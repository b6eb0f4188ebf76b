/*
 * Click listener that opens a popup menu, inflated from photo_more_menu and anchored to the
 * clicked view. It passes each chosen item to PlacesLightboxActivity.zzr.
 */
package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.view.View
import android.widget.PopupMenu
import com.google.android.libraries.places.R

internal class zzq(private val zza: PlacesLightboxActivity) :
    View.OnClickListener {
    override fun onClick(anchorView: View) {
        PopupMenu(zza, anchorView).apply {
            menuInflater.inflate(R.menu.photo_more_menu, menu)
            setOnMenuItemClickListener {
                // The Boolean returned by zzr becomes the listener's result, which tells PopupMenu
                // whether the item click was handled.
                PlacesLightboxActivity.zzr(zza, it)
            }
        }.show()
    }
}
