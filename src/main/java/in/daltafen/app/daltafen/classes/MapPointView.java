package in.daltafen.app.daltafen.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for a map renderer, which no served package gives here: a plain view that the map
 * screen shows in its mapView, with the point as a marker at its centre and the point's
 * coordinates under it. It draws no map.
 */
public class MapPointView extends TextView {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public MapPointView(Context context) {
        super(context);
        // The marker radius is 10 dp converted to pixels. At density 2.0 that is 20 px.
        radius = 10 * context.getResources().getDisplayMetrics().density;
        pointPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        setBackgroundColor(Color.rgb(0xE8, 0xF5, 0xE9));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * Setting the text is also what makes onDraw draw the marker.
     */
    public void setPoint(double latitude, double longitude) {
        setText(latitude + ", " + longitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The marker is drawn only once setPoint has set text. It sits 3 radii above the centre so
        // that it clears the centred coordinates.
        if (getText().length() > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f - 3 * radius, radius, pointPaint);
        }
    }
}
