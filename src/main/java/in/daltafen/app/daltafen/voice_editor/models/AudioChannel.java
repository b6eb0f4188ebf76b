/*
 * Maps each channel option to its AudioFormat input mask. The return after the switch falls back
 * to stereo.
 */
package in.daltafen.app.daltafen.voice_editor.models;

import android.media.AudioFormat;

public enum AudioChannel {
    STEREO, MONO;

    public int getChannel() {
        switch (this) {
            case MONO:
                return AudioFormat.CHANNEL_IN_MONO;
            case STEREO:
                return AudioFormat.CHANNEL_IN_STEREO;
        }
        return AudioFormat.CHANNEL_IN_STEREO;
    }
}
