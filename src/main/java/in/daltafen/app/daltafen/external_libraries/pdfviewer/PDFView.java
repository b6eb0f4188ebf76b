/*
 * Turns a PDF given as bytes into a vertical strip of page bitmaps. The Configurator from
 * fromBytes renders the pages once into the shared list; onDraw and contentHeight then only scale
 * and stack those bitmaps to the view's width. Touch handling turns vertical drags into scrollTo
 * calls clamped to the stacked height.
 */
package in.daltafen.app.daltafen.external_libraries.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's PDF view: fromBytes(bytes).load() renders every page of the document with Android's
 * PdfRenderer at the screen's width, and the view shows them one below the other, scrolled by
 * dragging.
 */
public class PDFView extends View {

    private static final int PAGE_GAP = 8;
    private final List<Bitmap> pages = new ArrayList<>();
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            pages.clear();
            try {
                // PdfRenderer reads from a seekable file descriptor, so the bytes are written to a
                // cache file first and the file is removed after rendering.
                File file = File.createTempFile("document", ".pdf", getContext().getCacheDir());
                FileOutputStream out = new FileOutputStream(file);
                out.write(bytes);
                out.close();
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // Height keeps the page's aspect ratio; the multiplication runs first in int
                    // arithmetic, so a 612 × 792 page at 1080 px wide gets 1080 × 792 / 612 = 1397
                    // px.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The renderer paints over the bitmap's existing pixels, so the bitmap starts
                    // white instead of transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next is opened.
                    page.close();
                    pages.add(bitmap);
                }
                renderer.close();
                file.delete();
            } catch (IOException e) {
                Log.e("PDFView", "Unable to open the document", e);
            }
            // A newly loaded document starts at the top.
            scrollTo(0, 0);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        for (Bitmap page : pages) {
            // Bitmaps are rendered at screen width; this scale fits them to the view's own width.
            float scale = getWidth() / (float) page.getWidth();
            canvas.save();
            canvas.translate(0, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(page, 0, 0, null);
            canvas.restore();
            top += page.getHeight() * scale + PAGE_GAP;
        }
    }

    private int contentHeight() {
        float height = 0;
        for (Bitmap page : pages) {
            height += page.getHeight() * (getWidth() / (float) page.getWidth()) + PAGE_GAP;
        }
        return (int) height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int maxScroll = Math.max(0, contentHeight() - getHeight());
            // Moving the finger up makes lastY minus y positive and scrolls down; the result stays
            // between 0 and the amount the stacked pages extend past the view.
            scrollTo(0, Math.max(0, Math.min(maxScroll, getScrollY() + (int) (lastY - event.getY()))));
        }
        // Stored on every event, including the down, so each move is measured from the previous
        // position.
        lastY = event.getY();
        return true;
    }
}
