/*
 * Keeps the latest list of block strings and paints it as stacked rows of one fixed height.
 * blockAt turns a y coordinate back into a row with that same rowHeight, so what is drawn and what
 * a tap picks stay aligned.
 */
package in.daltafen.app.daltafen.ocr.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the text blocks read from the camera over its preview, one row each from the top, so that a tap
 * on a row picks its block.
 */
public class GraphicOverlay extends View {

    private final Paint boxPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private List<String> blocks = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 48 dp in pixels: at density 2.0 each row is 96 px tall.
        rowHeight = 48 * density;
        boxPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18 * density);
    }

    public void setBlocks(List<String> blocks) {
        this.blocks = blocks;
        // postInvalidate queues a redraw and may be called off the UI thread.
        postInvalidate();
    }

    public List<String> getBlocks() {
        return blocks;
    }

    public String blockAt(float y) {
        // The cast truncates: y = 150 with 96 px rows gives row 1. A row past the last block gives
        // null.
        int row = (int) (y / rowHeight);
        return row >= 0 && row < blocks.size() ? blocks.get(row) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < blocks.size(); i++) {
            float top = i * rowHeight;
            canvas.drawRect(0, top + 4, getWidth(), top + rowHeight - 4, boxPaint);
            // Newlines become spaces so a block stays on one line. The baseline sits a third of
            // the text size below the row's middle, which puts the text near the row's centre.
            canvas.drawText(blocks.get(i).replace('\n', ' '), 16, top + rowHeight / 2 + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
