package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Linear layout whose children indicate which page in the [PlacesLightboxActivity] is currently selected.
 */
class PageSelectionIndicator @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(
  context, attrs, defStyleAttr, defStyleRes
) {

  /**
   * Set the selected child to the given position.
   */
  fun zza(position: Int) {
    for (i in 0 until childCount) {
      val child: View = getChildAt(i)
      // Exactly one child is selected when position is in range; an out-of-range position clears
      // every child.
      child.isSelected = i == position
    }
  }
}
