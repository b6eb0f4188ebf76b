/*
 * A finger-drawing view keeps each finished stroke with the paint options it was drawn in and
 * draws all of them under the stroke in progress. Undo and redo move strokes between two stacks.
 * Touches build the current Path, and lifting the finger commits that Path with the current
 * options and starts a fresh one.
 */
package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val strokes = ArrayList<Pair<Path, PaintOptions>>()
    private val undone = ArrayList<Pair<Path, PaintOptions>>()
    private var options = PaintOptions()
    private var path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    fun setColor(newColor: Int) {
        // Replacing options with a copy, rather than changing it, lets strokes stored with the old
        // object keep their colour.
        options = options.copy(color = newColor)
    }

    fun setStrokeWidth(newStrokeWidth: Float) {
        options = options.copy(strokeWidth = newStrokeWidth)
    }

    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        invalidate()
    }

    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        invalidate()
    }

    fun getBitmap(): Bitmap {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((strokePath, strokeOptions) in strokes) {
            drawPath(canvas, strokePath, strokeOptions)
        }
        drawPath(canvas, path, options)
    }

    private fun drawPath(canvas: Canvas, strokePath: Path, strokeOptions: PaintOptions) {
        paint.color = strokeOptions.color
        paint.strokeWidth = strokeOptions.strokeWidth
        paint.alpha = strokeOptions.alpha
        canvas.drawPath(strokePath, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                // Starting a stroke empties the redo stack, so redo only brings back strokes
                // undone since the last drawing.
                undone.clear()
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                strokes.add(Pair(path, options))
                // A new Path keeps later touches out of the stroke just committed.
                path = Path()
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
