/*
 * Draws a centred row of page dots; the activity sets the count with setPageIndicators and moves
 * the highlight with setCurrentPage. Measuring and drawing both use rowWidth, so the wanted size
 * and the painted row agree.
 */
package in.daltafen.app.daltafen.external_libraries.onboarder.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per page; the current page's circle is drawn in the active colour and full size,
 * the others smaller in the inactive colour.
 */
public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;
    private int activeColor = Color.WHITE;
    private int inactiveColor = Color.GRAY;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius 4 dp and gap 8 dp are converted to pixels once; at density 2 they are 8 and 16
        // px.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setPageIndicators(int count) {
        this.count = count;
        // A new count changes the wanted width, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int current) {
        this.current = current;
        invalidate();
    }

    public void setActiveIndicatorColor(int activeColor) {
        this.activeColor = activeColor;
        invalidate();
    }

    public void setInactiveIndicatorColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        invalidate();
    }

    private float rowWidth() {
        // Three dots at density 2 give 3 × 16 + 2 × 16 = 80 px; the max keeps zero dots from
        // giving a negative width.
        return count * 2 * radius + Math.max(0, count - 1) * spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) rowWidth() + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre of the first dot: in a 200 px view with an 80 px row it is 60 + 8 = 68, and the
        // next centres are 92 and 116.
        float start = (getWidth() - rowWidth()) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? activeColor : inactiveColor);
            canvas.drawCircle(start + i * (2 * radius + spacing), y, i == current ? radius : radius * 0.6f, paint);
        }
    }
}
