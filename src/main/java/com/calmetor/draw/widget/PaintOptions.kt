/*
 * Mutable paint settings: black, stroke width 8, alpha fully opaque.
 */
package com.calmetor.draw.widget

import android.graphics.Color

data class PaintOptions(
    var color: Int = Color.BLACK,
    var strokeWidth: Float = 8F,
    var alpha: Int = 0xff
)
