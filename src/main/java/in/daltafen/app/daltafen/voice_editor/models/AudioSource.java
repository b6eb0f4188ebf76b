/*
 * Turns each source option into its MediaRecorder.AudioSource constant. The return after the
 * switch falls back to the microphone.
 */
package in.daltafen.app.daltafen.voice_editor.models;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC, CAMCORDER;

    public int getSource() {
        switch (this) {
            case MIC:
                return MediaRecorder.AudioSource.MIC;
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
        }
        return MediaRecorder.AudioSource.MIC;
    }
}
