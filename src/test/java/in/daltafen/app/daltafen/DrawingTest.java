/*
 * Draws strokes on the draw screen and reads pixels back to check undo and redo of a stroke,
 * saving under today's day string, and reopening the saved drawing. A second test checks that a
 * large, noisy drawing belonging to a free user is shrunk after the size-limit question is
 * accepted.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calmetor.draw.widget.DrawView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.draw_editor.DrawActivity;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drawings are checked by their pixels, so the canvas really draws here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    /**
     * Same day string as DiaryDaysTest.day, with no zero padding; it is fixed once, when the class
     * loads.
     */
    static final String TODAY = LocalDate.now().getYear() + "-" + LocalDate.now().getMonthValue() + "-" + LocalDate.now().getDayOfMonth();

    /**
     * Red and blue strokes run at y 40 and 120; column x 100 crosses both, so pixel 100,120 turns
     * white on undo and blue again on redo.
     */
    @Test
    public void drawingIsSavedForTheDayAndOpensAgain() {
        Db db = AppRun.signIn();
        AppRun run = AppRun.launch();
        run.start(new Intent(run.app, DrawActivity.class).putExtra("pageName", TODAY).putExtra("date", TODAY));
        DrawView pad = run.top(DrawActivity.class).findViewById(R.id.draw_view);

        run.click(R.id.color);
        run.click(R.id.redColor);
        stroke(pad, 40);
        run.click(R.id.blueColor);
        stroke(pad, 120);
        run.click(R.id.undo);
        assertEquals(Color.WHITE, pad.getBitmap().getPixel(100, 120));
        run.click(R.id.redo);
        assertBlue(pad.getBitmap().getPixel(100, 120));

        run.click(R.id.save);
        run.answer("sunset");

        run.top(HomeActivity.class);
        // The day's MultiDoc set must hold exactly the new key, which begins with the day and
        // DRAW; the day also joins dateKeys, and the key joins fileQueue.
        Set<String> dayDocs = db.getStringSet(TODAY + ":MultiDoc");
        assertEquals(1, dayDocs.size());
        String key = dayDocs.iterator().next();
        assertTrue(key.startsWith(TODAY + ":" + Constants.DRAW + ":"));
        assertTrue(db.getStringSet(Constants.dateKeys).contains(TODAY));
        assertTrue(db.getStringSet(Constants.fileQueue).contains(key));
        Utils utils = new Utils(db, run.app);
        // The typed name sunset is stored capitalised.
        assertEquals("Sunset", utils.getDisplayName(key));
        Bitmap stored = utils.stringToBitMap(utils.getDocumentDataFromDB(key), run.app);
        assertRed(stored.getPixel(100, 40));
        assertBlue(stored.getPixel(100, 120));

        // Reopening by key rather than by day loads the stored bitmap into the pad.
        run.start(new Intent(run.app, DrawActivity.class).putExtra("pageName", key).putExtra("date", TODAY));
        Bitmap reopened = ((DrawView) run.top(DrawActivity.class).findViewById(R.id.draw_view)).getBitmap();
        assertRed(reopened.getPixel(100, 40));
        assertBlue(reopened.getPixel(100, 120));
    }

    /**
     * Random opaque pixels, seeded with 7 so every run is the same, compress poorly even as JPEG
     * at quality 100, so the stored drawing is large; saving asks to reduce quality, and accepting
     * halves the width.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void largeDrawingOfAFreeUserAsksToReduceQuality() {
        Db db = AppRun.signIn();
        Utils utils = new Utils(db, RuntimeEnvironment.getApplication());
        int[] noise = new int[960 * 1400];
        Random random = new Random(7);
        for (int i = 0; i < noise.length; i++) noise[i] = 0xff000000 | random.nextInt(0x1000000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(noise, 960, 1400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // A key of the same form a saved drawing gets: the day, DRAW and a suffix.
        String key = TODAY + ":" + Constants.DRAW + ":1";
        // Stored the way the app reads it back: JPEG bytes in Base64, passed through
        // getEncryptedText.
        utils.setDocumentDataInDB(key, utils.getEncryptedText(Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT), RuntimeEnvironment.getApplication()));
        AppRun run = AppRun.launch();
        run.start(new Intent(run.app, DrawActivity.class).putExtra("pageName", key).putExtra("date", TODAY));
        // Width of the pad on screen, the reference for the halved result.
        int width = ((DrawView) run.top().findViewById(R.id.draw_view)).getWidth();

        run.click(R.id.save);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save).performClick();
        run.follow();

        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) question.findViewById(R.id.tv_dialog_content_desc)).getText().toString()
                .startsWith("Document size limit reached!!"));
        AppRun.dialogButton(0).performClick();
        run.follow();

        run.top(HomeActivity.class);
        // Accepting the first button stores the drawing at half the pad's width, so a pad 1000
        // wide is stored 500 wide.
        assertEquals(width / 2, utils.stringToBitMap(utils.getDocumentDataFromDB(key), run.app).getWidth());
    }

    /**
     * One horizontal stroke at height y from x 20 through 110 to 200, so it passes x 100, where
     * the pixels are checked.
     */
    private static void stroke(View pad, float y) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 110, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, y, 0));
    }

    /**
     * Thresholds rather than exact colours, so anti-aliased edges and encoding shifts still pass;
     * the hex value of the pixel is the failure message.
     */
    private static void assertRed(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 120);
    }

    private static void assertBlue(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 120);
    }
}
