package com.google.android.libraries.places.widget.internal.placedetails.photoviewer

import android.content.Context
import com.google.android.libraries.places.R

/**
 * Defines a utility class to resolve the spacing values for photo viewer.
 *
 * @param context The context of the app.
 * @param styleResId The resource id of the theme to use.
 */
internal class SpacingResolver(private val context: Context, private val styleResId: Int) {

  // Resolves the dimension of an attribute for the given resource id of the theme.
  private fun resolveDimension(attrIndex: Int, defaultDimenId: Int): Float {
    val attrs = R.styleable.PlacesMaterialThemeAttrs
    val array = context.obtainStyledAttributes(styleResId, attrs)
    // A theme value is returned unrounded, while the fallback dimen is rounded to whole pixels
    // first.
    val dimension =
      array.getDimension(
        attrIndex,
        context.resources.getDimensionPixelSize(defaultDimenId).toFloat(),
      )
    // Recycle only after reading, since the array can't be used once recycled.
    array.recycle()
    return dimension
  }

  /**
   * A getter, so every access obtains and recycles a fresh styled array.
   */
  val spacingMedium: Float
    get() =
      resolveDimension(
        R.styleable.PlacesMaterialThemeAttrs_placesSpacingMedium,
        R.dimen.gmp_sys_measurement_spacing_medium,
      )

  val spacingLarge: Float
    get() =
      resolveDimension(
        R.styleable.PlacesMaterialThemeAttrs_placesSpacingLarge,
        R.dimen.gmp_sys_measurement_spacing_large,
      )
}
