/*
 * Records audio to filePath with MediaRecorder, using the source, channel and sample rate from the
 * intent. A non-null recorder means a take is in progress: the record button starts or stops one,
 * and Save stops it and stores the file as a voice note. Back, Cancel and onDestroy all go through
 * releaseRecorder, which stops the timer, releases the recorder and closes the output stream.
 */
package in.daltafen.app.daltafen.voice_editor;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.voice_editor.models.AudioChannel;
import in.daltafen.app.daltafen.voice_editor.models.AudioSampleRate;
import in.daltafen.app.daltafen.voice_editor.models.AudioSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;

public class AudioRecorderActivity extends AppBaseActivity {

    private MediaRecorder recorder;
    private FileOutputStream output;
    private String filePath, date, folderKey;
    /**
     * recorded is true only after a take's stop() returned, and is reset at each successful start.
     */
    private boolean isDate, recorded;
    private AudioSource source;
    private AudioChannel channel;
    private AudioSampleRate sampleRate;
    /**
     * elapsedRealtime, so changes to the wall clock do not affect the timer.
     */
    private long startTime;
    private TextView status, timer;
    private Button record;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For 125000 ms elapsed, seconds is 125 and the text reads "02:05". Minutes are not
            // capped, so 3600 s shows "60:00".
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            timer.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            // The runnable reposts itself each second until releaseRecorder removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_recorder);
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filePath");
        date = intent.getStringExtra("date");
        isDate = intent.getBooleanExtra("isDate", false);
        folderKey = intent.getStringExtra("folderKey");
        source = (AudioSource) intent.getSerializableExtra("source");
        channel = (AudioChannel) intent.getSerializableExtra("channel");
        sampleRate = (AudioSampleRate) intent.getSerializableExtra("sampleRate");
        // The color extra is always sent by the builder, so that value is used rather than the
        // theme default.
        findViewById(R.id.recorder_view).setBackgroundColor(intent.getIntExtra("color", getColorPrimary()));
        if (intent.getBooleanExtra("keepDisplayOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        status = findViewById(R.id.status);
        timer = findViewById(R.id.timer);
        record = findViewById(R.id.record);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping first finalises the file before it is read. When nothing is recording,
                // this is a no-op.
                stopRecording();
                // recorded reflects the last take, so saving without any completed take returns
                // RESULT_CANCELED.
                if (recorded) {
                    saveVoiceNote();
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (intent.getBooleanExtra("autoStart", false)) {
            startRecording();
        }
    }

    private void startRecording() {
        try {
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            // Opening the stream truncates an existing file, so each new take replaces the last
            // one.
            output = new FileOutputStream(file);
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then encoder, channels
            // and rate, then output file, then prepare and start. Calls out of order throw
            // IllegalStateException.
            recorder.setAudioSource(source.getSource());
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(channel == AudioChannel.MONO ? 1 : 2);
            recorder.setAudioSamplingRate(sampleRate.getSampleRate());
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // Only IOException is handled, from opening the file or from prepare. Whatever was
            // already created is released.
            releaseRecorder();
            utils.showMsg("Unable to record audio", this, ToastCode.ERROR);
            return;
        }
        // Reached only after a successful start, so a failed start leaves the previous take's flag
        // as it was.
        recorded = false;
        startTime = SystemClock.elapsedRealtime();
        // post runs the tick at once, so the timer shows 00:00 straight away.
        handler.post(tick);
        status.setText("Recording...");
        record.setText("Stop");
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            // recorded is set only when stop() returns normally.
            recorded = true;
        } catch (RuntimeException e) {
            // MediaRecorder throws when it received no audio before stop
        }
        // The recorder is released whether or not stop succeeded, which also closes the file
        // stream.
        releaseRecorder();
        status.setText(recorded ? "Recorded" : "Audio was not recorded");
        record.setText("Record");
    }

    private void releaseRecorder() {
        // Each step checks for null or is harmless when already done, so this can run several
        // times (stop, then back, then destroy).
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
        }
        // output is cleared even if close failed.
        output = null;
    }

    /**
     * Stored as DrawActivity stores a drawing: the encrypted base64 of the recorded file under a
     * new voice key, listed for the date or in the folder, and queued for upload.
     */
    private void saveVoiceNote() {
        utils.registerAnalyticsEvent(this, db, AnalyticsEvents.audioSaved);
        String key = utils.getVoiceNoteKey(date, isDate);
        // The file's content, as read by readTextFromFile, is encrypted before it is stored.
        String data = utils.getEncryptedText(utils.readTextFromFile(filePath), this);
        if (isDate) {
            utils.setDocumentDataInDB(key, data);
            utils.saveMultiDocKey(key);
            // The date set is stored again after the date is added.
            Set<String> dateKeys = db.getStringSet(Constants.dateKeys);
            dateKeys.add(date);
            db.setStringSet(Constants.dateKeys, dateKeys);
        } else {
            utils.savePageDocument(data, key);
            folderUtils.saveDocInFolderForPage(key, folderKey);
        }
        // The key is added to the upload queue on both the date path and the folder path.
        Set<String> fileQueue = db.getStringSet(Constants.fileQueue);
        fileQueue.add(key);
        db.setStringSet(Constants.fileQueue, fileQueue);
    }

    @Override
    public void onBackPressed() {
        // Back releases without saving; a file already written at filePath is not deleted.
        releaseRecorder();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // This covers the activity ending any other way, including while a take is still
        // recording.
        releaseRecorder();
        super.onDestroy();
    }
}
