package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun setColor(newColor: Int) {
    }

    fun setStrokeWidth(newStrokeWidth: Float) {
    }

    fun undo() {
    }

    fun redo() {
    }

    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
