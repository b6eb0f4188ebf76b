/*
 * Records a voice note for DrawingTest.TODAY through the recorder screen, then checks what was
 * stored: the day's document set, the date and file-queue sets, and the encrypted Base64 audio. A
 * cancelled recording must store none of this. Each test signs in and launches the app before it
 * opens the recorder.
 */
package in.daltafen.app.daltafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.TextView;

import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.date_view.DateViewActivity;
import in.daltafen.app.daltafen.date_view.VoiceFragment;
import in.daltafen.app.daltafen.voice_editor.AudioRecorderActivity;
import in.daltafen.app.daltafen.voice_editor.VoiceRecorder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteTest {

    @Test
    public void recordedNoteIsStoredAndListedForTheDay() throws Exception {
        Db db = AppRun.signIn();
        AppRun run = AppRun.launch();
        Utils utils = new Utils(db, run.app);
        run.start(new Intent(run.app, VoiceRecorder.class).putExtra("date", DrawingTest.TODAY));
        AudioRecorderActivity recorder = run.top(AudioRecorderActivity.class);

        // The time is read before record is clicked, so the measured span covers the whole idle
        // period.
        long start = SystemClock.elapsedRealtime();
        run.click(R.id.record);
        // Robolectric's MediaRecorder encodes nothing: these bytes stand in for what it would write
        byte[] audio = "AAC frames from the microphone".getBytes();
        Files.write(Paths.get(utils.getAudioFilePath()), audio, StandardOpenOption.APPEND);
        // 3500 ms of clock gives 3 whole seconds after the integer division, so the timer must
        // read 00:03.
        run.idle(3500);
        long seconds = (SystemClock.elapsedRealtime() - start) / 1000;
        assertTrue(seconds >= 3);
        assertEquals(String.format("00:%02d", seconds), ((TextView) recorder.findViewById(R.id.timer)).getText().toString());
        run.click(R.id.record);
        run.click(R.id.save);

        run.top(HomeActivity.class);
        assertEquals("Audio recorded successfully!", ShadowToast.getTextOfLatestToast());
        // The day's documents live in the set under the date plus ":MultiDoc", and the saved note
        // must be its only member.
        Set<String> dayDocs = db.getStringSet(DrawingTest.TODAY + ":MultiDoc");
        assertEquals(1, dayDocs.size());
        String key = dayDocs.iterator().next();
        assertEquals(Constants.VOICE, utils.getTypeOfDocument(key));
        assertTrue(db.getStringSet(Constants.dateKeys).contains(DrawingTest.TODAY));
        assertTrue(db.getStringSet(Constants.fileQueue).contains(key));
        // The stored document is decrypted and then Base64-decoded, which must give back exactly
        // the bytes appended to the file.
        String stored = utils.getDecryptedText(utils.getDocumentDataFromDB(key), run.app);
        assertArrayEquals(audio, Base64.decode(stored, Base64.DEFAULT));

        run.start(new Intent(run.app, DateViewActivity.class).putExtra("date", DrawingTest.TODAY).putExtra("docName", key));
        // Opening the day with this key shows the voice fragment as its first fragment.
        assertTrue(run.top(DateViewActivity.class).getSupportFragmentManager().getFragments().get(0) instanceof VoiceFragment);
    }

    @Test
    public void cancelledRecordingStoresNothing() {
        Db db = AppRun.signIn();
        AppRun run = AppRun.launch();
        run.start(new Intent(run.app, VoiceRecorder.class).putExtra("date", DrawingTest.TODAY));
        run.click(R.id.record);
        run.click(R.id.cancel);

        run.top(HomeActivity.class);
        assertEquals("Audio was not recorded", ShadowToast.getTextOfLatestToast());
        // Cancelling leaves both the day's set and the file queue empty.
        assertTrue(db.getStringSet(DrawingTest.TODAY + ":MultiDoc").isEmpty());
        assertTrue(db.getStringSet(Constants.fileQueue).isEmpty());
    }
}
