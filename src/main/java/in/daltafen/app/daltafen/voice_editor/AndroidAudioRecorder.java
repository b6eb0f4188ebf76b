/*
 * A chained builder for the recording screen. with() creates it, each setter stores one option and
 * returns the same builder, and record() copies every option into an Intent for
 * AudioRecorderActivity. Options never set are sent as null, false or 0. The result comes back to
 * the calling activity under requestCode.
 */
package in.daltafen.app.daltafen.voice_editor;

import android.app.Activity;
import android.content.Intent;

import in.daltafen.app.daltafen.voice_editor.models.AudioChannel;
import in.daltafen.app.daltafen.voice_editor.models.AudioSampleRate;
import in.daltafen.app.daltafen.voice_editor.models.AudioSource;

public class AndroidAudioRecorder {

    private Activity activity;
    private String filePath;
    private String date;
    private boolean isDate;
    /**
     * Read by the recording screen only when isDate is false, to file the note in this folder.
     */
    private String folderKey;
    private int color;
    private int requestCode;
    private AudioSource source;
    private AudioChannel channel;
    private AudioSampleRate sampleRate;
    private boolean autoStart;
    private boolean keepDisplayOn;

    /**
     * Private, so with() is the only way to get a builder.
     */
    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public AndroidAudioRecorder setDate(String date) {
        this.date = date;
        return this;
    }

    /**
     * True lists the saved note under the date; false puts it in the folder given by folderKey.
     */
    public AndroidAudioRecorder setIsDate(boolean isDate) {
        this.isDate = isDate;
        return this;
    }

    public AndroidAudioRecorder setFolderKey(String folderKey) {
        this.folderKey = folderKey;
        return this;
    }

    public AndroidAudioRecorder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Not put into the intent; it only tags the result delivered to the calling activity.
     */
    public AndroidAudioRecorder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndroidAudioRecorder setSource(AudioSource source) {
        this.source = source;
        return this;
    }

    public AndroidAudioRecorder setChannel(AudioChannel channel) {
        this.channel = channel;
        return this;
    }

    public AndroidAudioRecorder setSampleRate(AudioSampleRate sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public AndroidAudioRecorder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public AndroidAudioRecorder setKeepDisplayOn(boolean keepDisplayOn) {
        this.keepDisplayOn = keepDisplayOn;
        return this;
    }

    public void record() {
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("date", date);
        intent.putExtra("isDate", isDate);
        intent.putExtra("folderKey", folderKey);
        intent.putExtra("color", color);
        // The enums travel as Serializable extras; the activity reads them back with
        // getSerializableExtra and a cast.
        intent.putExtra("source", source);
        intent.putExtra("channel", channel);
        intent.putExtra("sampleRate", sampleRate);
        intent.putExtra("autoStart", autoStart);
        intent.putExtra("keepDisplayOn", keepDisplayOn);
        // The result is RESULT_OK only when a take was saved; otherwise it is RESULT_CANCELED.
        activity.startActivityForResult(intent, requestCode);
    }
}
