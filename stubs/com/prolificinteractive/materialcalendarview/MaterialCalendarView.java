// Stand-in for material-calendarview's view, as the only version that a registry here serves needs
// the old support library: draws one month (Sunday first) with the selected day marked; a tap on
// "<" or ">" in the title row turns the month, a tap on a day selects it and tells the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

public class MaterialCalendarView extends View {
    private static final int ROWS = 8;
    private static final String WEEK_DAYS = "SMTWTFS";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A null date throws here, because date.getDate() is called on it, whereas the real view
     * treats null as clearing the selection.
     */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        month = date.getDate().withDayOfMonth(1);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * ROWS / 7, heightMeasureSpec));
    }

    private int firstColumn() {
        return month.getDayOfWeek().getValue() % 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        paint.setTextSize(cellHeight * 0.4f);
        float baseline = cellHeight * 0.65f;
        paint.setColor(Color.DKGRAY);
        String title = month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear();
        canvas.drawText(title, getWidth() / 2f, baseline, paint);
        canvas.drawText("<", cellWidth / 2, baseline, paint);
        canvas.drawText(">", getWidth() - cellWidth / 2, baseline, paint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS.substring(i, i + 1), cellWidth * (i + 0.5f), cellHeight + baseline, paint);
        }
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            int cell = firstColumn() + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float top = cellHeight * (cell / 7 + 2);
            boolean selected = selectedDate != null && selectedDate.getDate().equals(month.withDayOfMonth(day));
            if (selected) {
                paint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
                canvas.drawCircle(x, top + cellHeight / 2, Math.min(cellWidth, cellHeight) * 0.45f, paint);
            }
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), x, top + baseline, paint);
        }
    }

    /**
     * The month changes only when the first or last column of the title row is tapped, whereas the
     * real view also pages between months when swiped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int column = (int) (event.getX() * 7 / getWidth());
        int row = (int) (event.getY() * ROWS / getHeight());
        if (row == 0 && (column == 0 || column == 6)) {
            month = month.plusMonths(column == 0 ? -1 : 1);
            invalidate();
        } else if (row >= 2) {
            int day = (row - 2) * 7 + column - firstColumn() + 1;
            if (day >= 1 && day <= month.lengthOfMonth()) {
                selectedDate = CalendarDay.from(month.withDayOfMonth(day));
                invalidate();
                if (listener != null) {
                    listener.onDateSelected(this, selectedDate, true);
                }
            }
        }
        return true;
    }
}
