package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * An [OnApplyWindowInsetsListener] that listens to bottom insets of the device and adds a bottom
 * margin to the view. This enables views to maintain their position above system UI elements like
 * the navigation bar.
 */
internal class BottomInsetsListener(private val view: View, private val bottomOffset: Float) :
  OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Uses the constructor's view, not the callback parameter. The cast throws if its parent
    // doesn't give it MarginLayoutParams.
    val layoutParams = this.view.layoutParams as ViewGroup.MarginLayoutParams
    // The offset is truncated before adding: a 48px bar inset plus 16.7f gives a 64px bottom
    // margin.
    layoutParams.setMargins(
      layoutParams.leftMargin,
      layoutParams.topMargin,
      layoutParams.rightMargin,
      insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + bottomOffset.toInt(),
    )
    // Returning the insets unconsumed lets other listeners still see them.
    return insets
  }
}
