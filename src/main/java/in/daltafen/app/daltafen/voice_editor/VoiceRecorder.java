/*
 * An activity that reads optional "date" and "folderKey" extras, then at once opens the recorder
 * screen. That screen records in stereo at 48 kHz from the microphone, and the extras are passed
 * on to it. The outcome comes back through onActivityResult, which shows a toast and closes this
 * activity. onCreate must assign date before it calls recordAudio, because recordAudio reads it.
 */
package in.daltafen.app.daltafen.voice_editor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.android_abstract.AppBaseActivity;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.voice_editor.models.AudioChannel;
import in.daltafen.app.daltafen.voice_editor.models.AudioSampleRate;
import in.daltafen.app.daltafen.voice_editor.models.AudioSource;

public class VoiceRecorder extends AppBaseActivity {

    /**
     * Tags the recorder launch so onActivityResult can tell its result apart; setRequestCode
     * passes this same value.
     */
    private static final int REQUEST_RECORD_AUDIO = 0;
    private String date;
    private String folderKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_recorder);

        // Changes the top bar background
        if (getSupportActionBar() != null)
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                    ContextCompat.getColor(this, R.color.colorPrimaryDark)));

        Intent intent = getIntent();
        // Defaulting to "" keeps date non-null, so the equals check in recordAudio never gets
        // null.
        this.date = intent.getExtras().getString("date", "");
        this.folderKey = intent.getExtras().getString("folderKey", "");

        recordAudio();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (REQUEST_RECORD_AUDIO):
                // Only OK and CANCELED finish the activity; any other result code leaves it open
                // with no message.
                if (resultCode == RESULT_OK) {
                    utils.showMsg("Audio recorded successfully!", this, ToastCode.SUCCESS);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    utils.showMsg("Audio was not recorded", this, ToastCode.INFO);
                    finish();
                }
        }
    }

    public void recordAudio() {
        // Adding a date to recorded audio type
        boolean isDate = !date.equals("");

        // Auto-start is off, so recording waits for the user on the recorder screen, and the
        // display stays on while it is open.
        AndroidAudioRecorder.with(this)
                .setFilePath(utils.getAudioFilePath())
                .setDate(date)
                .setIsDate(isDate)
                .setFolderKey(folderKey)
                .setColor(getColorPrimary())
                .setRequestCode(REQUEST_RECORD_AUDIO)

                .setSource(AudioSource.MIC)
                .setChannel(AudioChannel.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(false)
                .setKeepDisplayOn(true)

                // Launches the recorder; the result arrives in onActivityResult
                .record();
    }
}
