// Stand-in for Play services' camera source (com.google.android.gms.vision), which no registry here serves:
// the device camera through Android's own camera API. It shows the preview on the given surface, hands each
// preview frame to the text recogniser and the blocks read from it to the processor.
package com.google.android.gms.vision;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;
import java.util.List;

public class CameraSource {

    public interface Processor {
        void receiveBlocks(List<String> blocks);
    }

    private final TextRecognizer recognizer;
    private final Processor processor;
    private final boolean autoFocus;
    private final boolean useFlash;
    private Camera camera;

    public CameraSource(TextRecognizer recognizer, Processor processor, boolean autoFocus, boolean useFlash) {
        this.recognizer = recognizer;
        this.processor = processor;
        this.autoFocus = autoFocus;
        this.useFlash = useFlash;
    }

    public void start(SurfaceHolder holder) throws IOException {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (useFlash && flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // Each frame is read and handed on inside the preview callback; the real source
                // detects on a thread of its own.
                processor.receiveBlocks(recognizer.detect(data));
            }
        });
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
