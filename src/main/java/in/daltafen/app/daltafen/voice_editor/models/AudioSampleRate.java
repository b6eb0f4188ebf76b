/*
 * The only sample-rate choice; getSampleRate gives 48000 Hz.
 */
package in.daltafen.app.daltafen.voice_editor.models;

public enum AudioSampleRate {
    HZ_48000;

    public int getSampleRate() {
        return 48000;
    }
}
