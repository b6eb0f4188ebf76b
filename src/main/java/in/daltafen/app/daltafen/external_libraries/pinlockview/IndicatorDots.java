/*
 * Draws the PIN progress row that PinLockView updates through updateDots with the number of digits
 * typed. pinLength sets both the measured width and the number of dots drawn, so it must match the
 * keypad's own PIN length.
 */
package in.daltafen.app.daltafen.external_libraries.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per PIN digit, filled for the digits entered. Type 0 draws the empty dots as rings,
 * other types as faint dots.
 */
public class IndicatorDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int pinLength = 4;
    private int filled;
    private int indicatorType;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Radius 6 dp, gap 12 dp and a 1 dp stroke, all converted to pixels once.
        radius = 6 * density;
        spacing = 12 * density;
        paint.setStrokeWidth(density);
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        requestLayout();
        invalidate();
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        invalidate();
    }

    void updateDots(int filled) {
        this.filled = filled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pinLength * 2 * radius + Math.max(0, pinLength - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same row width as onMeasure, centred; four dots at density 1 give 48 + 36 = 84
        // px.
        float start = (getWidth() - (pinLength * 2 * radius + Math.max(0, pinLength - 1) * spacing)) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pinLength; i++) {
            float x = start + i * (2 * radius + spacing);
            // Resetting the colour also restores full alpha, so the faint alpha set for one dot
            // does not carry over to the next.
            paint.setColor(Color.WHITE);
            // With four dots, two typed and type 0, two filled dots are followed by two rings.
            if (i < filled) {
                paint.setStyle(Paint.Style.FILL);
            } else if (indicatorType == 0) {
                paint.setStyle(Paint.Style.STROKE);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(70);
            }
            // The radius shrinks by the stroke width so a ring's outline stays inside the 2 ×
            // radius the view measured.
            canvas.drawCircle(x, y, radius - paint.getStrokeWidth(), paint);
        }
    }
}
