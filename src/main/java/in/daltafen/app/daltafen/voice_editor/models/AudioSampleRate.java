package in.daltafen.app.daltafen.voice_editor.models;

public enum AudioSampleRate {
    HZ_44100, HZ_48000;

    public int getSampleRate() {
        switch (this) {
            case HZ_44100:
                return 44100;
            case HZ_48000:
                return 48000;
        }
        // Reached only if a new constant is added without a case.
        return 44100;
    }
}
